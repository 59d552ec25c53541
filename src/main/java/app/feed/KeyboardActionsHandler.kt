/*
 * Wraps submitEmailSignup as a keyboard action callback by storing all its arguments and
 * forwarding them when the action fires.
 */
package app.feed

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import app.news.Newsletter
import kotlinx.coroutines.CoroutineScope

/**
 * Implementing Function1<KeyboardActionScope, Unit> lets an instance be passed wherever a keyboard
 * action lambda is expected.
 */
class KeyboardActionsHandler(
    private val focusState: CoroutineScope,
    private val emailState: MutableState<String>,
    private val passwordState: MutableState<String>,
    private val codeState: MutableState<String>,
    private val newsletterConfig: Newsletter,
    private val delayMillis: Long,
    private val submitAction: AppNavigator,
    private val errorState: MutableState<String>
) : Function1<KeyboardActionScope, Unit> {
    /**
     * The scope argument is ignored. Each call passes the same stored state holders, not copies of
     * their values.
     */
    override fun invoke(keyboardActionScope: KeyboardActionScope) {
        submitEmailSignup(
            focusState, emailState, passwordState, codeState, newsletterConfig,
            delayMillis, submitAction, errorState
        )
    }
}
