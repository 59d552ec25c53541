/*
 * Keeps a state flow of prefixed ids mapped to reason strings and saves it as one JSON string in
 * shared preferences. Its keys are also used to build or filter per-type id lists. Keys take the
 * form type, colon, id; for example, sec:5 gives 5 under sec.
 */
package app.news

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.json.JSONArray
import org.json.JSONObject

object WhyOffStore {
    val store = MutableStateFlow<Map<String, String>>(emptyMap())

    val state: StateFlow<Map<String, String>> = store

    fun saveToPrefs(context: Context) {
        val key = "whyoff"
        val json = JSONObject()
        store.value.forEach { (id, reason) -> json.put(id, reason) }
        context.getSharedPreferences("roax_wellbeing", Context.MODE_PRIVATE)
            .edit().putString(key, json.toString()).apply()
    }

    /** Builds a JSON object that maps each key type to the ids stored under it. */
    fun buildKeyJson(): JSONObject {
        val json = JSONObject()
        val types = listOf("sec", "tags", "authors", "follow", "kinds")
        for (type in types) {
            // With store keys sec:4 and tags:9, type sec yields ["4"]. Types with no keys get an
            // empty array.
            val arr = store.value.keys
                .filter { it.startsWith("$type:") }
                .map { it.substringAfter(':') }
            json.put(type, JSONArray(arr))
        }
        return json
    }

    fun removeEntry(ctx: Context, id: String) {
        // Assigning a new map makes the flow emit only if the id was present, yet preferences are
        // rewritten either way.
        val newMap = store.value.toMutableMap().apply { remove(id) }
        store.value = newMap.toMap()
        saveToPrefs(ctx)
    }

    /**
     * Removes from the given JSON the entries whose ids are stored under the matching key type.
     */
    fun removeSectionKeys(json: JSONObject) {
        val currentIds = store.value.keys
        listOf("sec" to "sec", "tags" to "tags", "authors" to "authors").forEach { (jsonKey, keyPrefix) ->
            val arr = json.optJSONObject(jsonKey) ?: return@forEach
            // Keys are copied into a list first, so removing them does not disturb the iterator.
            val keysToRemove = arr.keys()
                .asSequence()
                .toList()
                .filter { rawId ->
                    currentIds.contains("$keyPrefix:$rawId")
                }
            keysToRemove.forEach { arr.remove(it) }
        }
    }
}
