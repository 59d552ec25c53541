/*
 * Queues ad impression and click events and posts them to the server in delayed batches. Both
 * record methods add a small JSON event and a short log tag under the object's lock, then call
 * flush. flush skips starting a new round while the flushing flag is set. Otherwise it launches a
 * coroutine that waits, takes up to FlushSize events, posts them and runs again while events
 * remain.
 */
package app.news

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import java.util.Collections

object AdStats {
    private const val FlushSize = 24
    val pendingLog: MutableList<String> = Collections.synchronizedList(ArrayList<String>())
    private val seenKeys = LinkedHashSet<String>()
    private val pendingEvents = ArrayList<JSONObject>()
    @Volatile private var flushing = false

    fun recordImpression(key: String, slot: String) {
        synchronized(this) {
            // seenKeys is never cleared, so a given key yields at most one impression event for
            // the life of the object, while clicks are queued every time.
            if (!seenKeys.add(key)) return
            pendingEvents.add(JSONObject().put("s", slot).put("t", "i"))
            pendingLog.add("i:$slot")
        }
        flush()
    }

    fun recordClick(slot: String) {
        synchronized(this) {
            pendingEvents.add(JSONObject().put("s", slot).put("t", "c"))
            pendingLog.add("c:$slot")
        }
        flush()
    }

    // Sends queued events in batches of at most FlushSize after a short delay.
    private fun flush() {
        if (flushing) return
        flushing = true
        AppScope.launch {
            delay(1500L)
            // Locks on AdStats, the same monitor the record methods take as this, so taking and
            // removing a batch cannot interleave with new events being added.
            val batch: List<JSONObject> = synchronized(AdStats) {
                val take = pendingEvents.take(FlushSize)
                pendingEvents.removeAll(take)
                take
            }
            if (batch.isNotEmpty()) {
                try {
                    Api.postJsonObject("roax/v1/adstat", JSONObject().put("e", JSONArray(batch)))
                } catch (e: Exception) {
                    // a failed batch is dropped
                }
            }
            // The flag is cleared before the recheck so that the flush call below can start
            // another round. For example, with 30 events queued, the first round sends 24, and a
            // second round sends the other 6 after another 1.5 seconds.
            flushing = false
            if (synchronized(AdStats) { pendingEvents.isNotEmpty() }) flush()
        }
    }
}
