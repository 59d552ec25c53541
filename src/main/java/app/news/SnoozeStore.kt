/*
 * Holds topic snoozes as a state flow of term id to name and expiry millis, tests stories against
 * it using the replaceable clock, and saveSnoozes writes the whole map as JSON into shared
 * preferences.
 */
package app.news

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.json.JSONObject

object SnoozeStore {
    // Cached snooze state.
    val snoozeMap = MutableStateFlow<Map<Int, Pair<String, Long>>>(emptyMap()) // termId -> (name, expiryMs)
    val snoozeFlow: StateFlow<Map<Int, Pair<String, Long>>> = snoozeMap

    // Replaceable clock used for expiry checks.
    @Volatile
    var clock: () -> Long = { System.currentTimeMillis() }

    fun isSnoozed(s: Story): Boolean {
        val list = snoozeMap.value
        if (list.isEmpty()) return false // nothing snoozed
        val now = clock()
        // A missing topic counts as expiry 0, and the expiry must be strictly after now: expiry
        // 1000 at now 1000 is not snoozed.
        return s.topics.any { t -> (list[t.first]?.second ?: 0L) > now }
    }

    fun saveSnoozes(ctx: Context) {
        val obj = JSONObject()
        snoozeMap.value.forEach { (id, pair) -> obj.put(id.toString(), JSONObject().put("name", pair.first).put("until", pair.second)) }
        ctx.getSharedPreferences("roax_wellbeing", Context.MODE_PRIVATE).edit().putString("snooze", obj.toString()).apply()
    }

    fun removeSnooze(ctx: Context, id: Int) {
        // Assigning a new map lets collectors see the change, and an absent id still rewrites the
        // stored JSON.
        snoozeMap.value = snoozeMap.value - id
        saveSnoozes(ctx)
    }
}
