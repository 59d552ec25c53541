// R8-merged suspend lambda of the app that DispatchingRunnable launches (kinds 26 and 28), written from those callers.
package app.actions

import app.feed.AppNavigator
import app.feed.Topic
import app.feed.toggleTopic
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Kind 28 (DispatchingRunnable's default branch: a Topic and the navigator) shows a hidden topic again, as the
 * "Show" button of the hidden topics list does. Kind 26 (DispatchingRunnable kind 15: the navigator and a
 * MutableIntState) has no body here: nothing constructs that branch, so no caller gives a basis.
 */
class SuspendActionContinuation(
    private val first: Any?,
    private val second: Any?,
    unused: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            28 -> {
                val topic = first as Topic
                toggleTopic(topic.id, true, second as AppNavigator, topic.name)
            }
            else -> throw IllegalStateException("app.actions.SuspendActionContinuation kind $kind has no body")
        }
    }
}
