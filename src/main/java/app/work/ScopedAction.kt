// ScopedAction, the click that the community feed's hidden-posts row ("You hid N posts you reported. Show them",
// FeedItemContent kind 3) builds; written from that caller.
package app.work

import androidx.compose.runtime.MutableIntState
import app.feed.AppNavigator
import app.news.ApiClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Kind 15: shows the reader's reported-and-hidden posts again (roax/v1/app/community/unhide), then reloads the feed ([reload] moves on). */
class ScopedAction(private val scope: CoroutineScope, private val navigator: AppNavigator, private val reload: MutableIntState, private val kind: Int) : () -> Unit {
    override fun invoke() {
        scope.launch {
            try {
                ApiClient.postJson("roax/v1/app/community/unhide")
                reload.intValue++
            } catch (e: Exception) {
                if (e is kotlinx.coroutines.CancellationException) throw e
                navigator.showError(app.feed.ScreenComponents.errorMessage(e))
            }
        }
    }
}
