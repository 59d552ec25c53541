// The launchable form of EmailAuthRequest.kt's e-mail link request (R8 lambda class: kind, e-mail and sent states, continuation), as LinkActionCallback hands it to AppScreens.submitEmail.
package app.feed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/** Asks for a sign-in link to [email] and records it in [emailSent]; kind 1 (LinkActionCallback's other kind, same states) sends it again. */
class EmailAuthRequest(private val kind: Int, private val email: MutableState<String>, private val emailSent: MutableState<String>, unused: kotlin.coroutines.Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = EmailAuthRequest(email, emailSent)
}
