// StateTaskAction: the profile form's click actions that change one state through the server (kind selector), written
// from ScreenContentLambda's caller; kind 1 is "Remove photo" (roax/v1/me/avatar with action=remove).
package app.handlers

import androidx.compose.runtime.MutableState
import app.feed.AppNavigator
import app.feed.ScreenComponents
import app.news.ApiClient
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class StateTaskAction(
    private val scope: CoroutineScope,
    private val host: AppNavigator,
    private val state: MutableState<String?>,
    private val kind: Int,
) : () -> Unit {
    /** Kind 1: asks the server to drop the photo; the avatar state then holds null, so the initials show. */
    override fun invoke() {
        scope.launch {
            try {
                ApiClient.postForm("roax/v1/me/avatar", mapOf("action" to "remove"))
                state.value = null
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                host.showMessage(ScreenComponents.errorMessage(e))
            }
        }
    }
}
