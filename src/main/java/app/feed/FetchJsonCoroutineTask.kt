// The launchable form of FetchJsonCoroutine.kt's passkey and Google sign-ins (R8 lambda class: navigator, two states, continuation, kind), as AuthenticatorLinkAction hands it to AppScreens.submitEmail.
package app.feed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/** Kind 0 signs in with a passkey ("pk"), any other kind with Google ("g"); the answer goes to [successState] / [failureState]. */
class FetchJsonCoroutine(
    private val navigator: AppNavigator, private val successState: MutableState<*>, private val failureState: MutableState<*>,
    unused: kotlin.coroutines.Continuation<*>?, private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        if (kind == 0) signInWithPasskeyThenHandle(navigator, successState, failureState)
        else signInWithGoogleThenHandle(navigator, successState, failureState)
}
