package app.feed

import androidx.compose.runtime.MutableState
import app.news.ApiClient
import app.news.SessionSync
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine bodies selected by `kind`: 0 removes the profile photo, any other kind runs the
 * startup sync and routes to the interests or invite screen.
 */
internal class AvatarCoroutine(
    private val viewModel: AppNavigator, 
    private val state: MutableState<Any?>, 
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: AppNavigator, state: MutableState<Any?>, unused: Any?, kind: Int) : this(viewModel, state, kind)
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                try {
                    ApiClient.post("roax/v1/me/avatar", mapOf("action" to "remove"))
                    // Cleared only after the request returns. On failure the photo state is left
                    // as it was and the error text is shown.
                    state.value = null
                    viewModel.showMessage("Photo removed")
                } catch (t: Exception) {
                    viewModel.showMessage(FeedUi.errorMessage(t))
                }
            }
            else -> {
                // For these kinds, state must hold a Boolean; any other value throws here.
                if (!(state.value as Boolean)) {
                    // flag off: reset the feed state and stop the sync indicator
                    FeedSync.items.value = n9.u_2.f
                    FeedSync.refreshCount.value = FeedSync.refreshCount.value + 1
                    SessionSync.syncing.value = false
                    return
                }
                FeedSync.refresh()
                SessionSync.sync()
                // A failed topics check never blocks the invite check below. When both apply,
                // interests is navigated first, then invite.
                try {
                    val topics = ApiClient.get("roax/v1/topics")
                    if (topics.optBoolean("ask")) {
                        viewModel.navigate("interests")
                    }
                } catch (t: Exception) {
                    // a failed topics check is ignored
                }
                if (Screens.pendingInvite != null) {
                    viewModel.navigate("invite")
                }
            }
        }
    }

}
