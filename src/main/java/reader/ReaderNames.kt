// Names the reading tracker (j4.p0_2 kind 1) calls on the screen's model: the navigator (AppNavigator.showMessage
// shows its messages), its journey log (the app's context, where JourneyStore keeps journey.json), and its two
// background tasks, written from that caller.
package reader

import android.content.Context
import app.feed.AppNavigator
import app.news.JourneyStore
import kotlinx.coroutines.CoroutineScope
import org.json.JSONArray

typealias ReaderViewModel = AppNavigator

val AppNavigator.readingLog: Context get() = context

/**
 * Kind 0: the reading left the screen, the journey is written to disk. Kind 1: the journey's badges earned and not
 * yet announced (each is announced once; the announced keys stay in the journey as "shown").
 */
@Suppress("UNUSED_PARAMETER")
class ReaderTask(private val kind: Int, private val model: AppNavigator, completion: Any?) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val ctx = model.readingLog
        if (kind == 0) return JourneyStore.save(ctx)
        val earned = JourneyStore.buildSummary(ctx, null).badges.filter { it.earned }
        return synchronized(JourneyStore.lock) {
            val root = JourneyStore.load(ctx)
            val shown = root.optJSONArray("shown") ?: JSONArray().also { root.put("shown", it) }
            val known = (0 until shown.length()).map { shown.optString(it) }.toSet()
            earned.filter { it.key !in known }.onEach { shown.put(it.key); JourneyStore.dirty = true }
        }
    }
}
