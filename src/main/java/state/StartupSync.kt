package state

import app.news.FeedStore
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.coroutines.Continuation
import org.json.JSONObject

/** Whether the app-wide data has been loaded in this process; MainActivity syncs until it has. */
object StartupSync {
    class Status {
        val isLoaded = MutableStateFlow(false)
    }

    val status = Status()
}

/**
 * The start-up sync launched from MainActivity.onStart. Its shape is that of the merged suspend
 * lambda: (captured value, continuation, kind). Kind 3 loads the app config (navigation and
 * languages), which also refreshes its offline copy; a failure leaves isLoaded false so the next
 * start retries.
 */
class SyncTask(val value: Int, completion: Continuation<Unit>?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val config = FeedStore.fetchWithOfflineFallback("roax/v1/app/config") as? JSONObject
            // A copy served from the offline cache doesn't count; the next start asks again.
            if (config != null && !config.has("_offline_at")) StartupSync.status.isLoaded.value = true
        } catch (e: Exception) {
            if (e is CancellationException) throw e
        }
    }
}
