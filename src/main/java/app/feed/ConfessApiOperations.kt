// The two-step code check under the name LazyFormContent's code field calls: ActionComposables.verifyCode,
// which takes the recovery-mode flag and the code field in the other order.
package app.feed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.CoroutineScope

object ConfessApiOperations {
    fun verifyCode(
        scope: CoroutineScope, submitting: MutableState<Boolean>, error: MutableState<String?>, onResult: (Any?) -> Any,
        code: String, focusRequester: FocusRequester, usingRecoveryCode: MutableState<Boolean>,
        codeField: MutableState<TextFieldValue>, enteredCode: String,
    ) = ActionComposables.verifyCode(scope, submitting, error, { onResult(it) }, code, focusRequester, codeField, usingRecoveryCode, enteredCode)
}
