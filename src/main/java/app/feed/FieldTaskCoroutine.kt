// The security screen's password form save, which LoadCallbackThunk kind 1 hands to submitEmail under the method "pw".
package app.feed

import androidx.compose.runtime.MutableState
import app.news.ApiClient
import kotlinx.coroutines.CoroutineScope

/** Posts [current] and [new] to security/password, then closes the form ([open]) and says so; errors go to submitEmail's [error]. */
class FieldTaskCoroutine(
    private val current: MutableState<*>, private val new: MutableState<*>, private val navigator: AppNavigator,
    private val open: MutableState<*>, private val error: MutableState<*>, unused: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ApiClient.postForm("roax/v1/security/password", mapOf("current" to current.value, "new" to new.value))
        @Suppress("UNCHECKED_CAST") (open as MutableState<Any?>).value = false
        navigator.showMessage("Password saved. Other devices were signed out.")
    }
}
