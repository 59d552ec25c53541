/*
 * Submits a search either from the input field's current text or from a String passed in when the
 * callback is invoked. Both paths hand the same navigator, focus requester, input and state
 * holders to SearchComposables.SubmitSearch.
 */
package app.feed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.input.TextFieldValue

class InputActionCallback(private val callback: AppNavigator, private val focusRequester: FocusRequester, private val input: MutableState<TextFieldValue>, private val submitted: MutableState<Any?>, private val status: MutableState<Any?>, private val loading: MutableState<Any?>, private val message: MutableState<Any?>, private val mode: Int) : (Any?) -> Unit {
    // Keyboard action variant: submits the current text of the input field
    constructor(input: MutableState<TextFieldValue>, callback: AppNavigator, focusRequester: FocusRequester, submitted: MutableState<Any?>, status: MutableState<Any?>, loading: MutableState<Any?>, message: MutableState<Any?>) : this(callback, focusRequester, input, submitted, status, loading, message, 2)
    /**
     * Mode 2 ignores the argument and reads the field's text. Any other mode casts the argument,
     * so an argument that is not a String makes the cast throw.
     */
    override fun invoke(value: Any?) { if (mode == 2) SearchComposables.SubmitSearch(callback, focusRequester, input, submitted, status, loading, message, input.value.text) else SearchComposables.SubmitSearch(callback, focusRequester, input, submitted, status, loading, message, value as String) }
}
