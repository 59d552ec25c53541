/*
 * Holds the topic ids the user has hidden, each mapped to its name, plus a version counter, both
 * as state flows. loadHidden replaces the whole map from the server when a token exists. setHidden
 * changes one entry through the API and increments the version. isHidden filters a story by
 * checking its topic ids against the map.
 */
package app.feed

import app.news.ApiClient
import app.news.SessionStore
import app.news.Story
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.json.JSONArray
import org.json.JSONObject

object HiddenItemStore {
    // hidden id -> name
    val hiddenMap = MutableStateFlow<Map<Int, String>>(emptyMap())
    val hiddenMapCopy: StateFlow<Map<Int, String>> = hiddenMap
    /**
     * Raised by one on each setHidden or bumpVersion call; loadHidden leaves it unchanged.
     */
    val version = MutableStateFlow(0)
    val versionCopy: StateFlow<Int> = version

    /**
     * A story counts as hidden if the first value of any of its topic pairs is a key in the map;
     * an empty map or a story with no topics returns false at once.
     */
    fun isHidden(s: Story): Boolean {
        val hidden = hiddenMap
        if (hidden.value.isEmpty()) {
            return false
        }
        val storyTopics = s.topics
        if (storyTopics.isEmpty()) {
            return false
        }
        for (pair in storyTopics) {
            if (hidden.value.containsKey(pair.first)) {
                return true
            }
        }
        return false
    }

    fun bumpVersion() {
        val counter = version
        counter.value = counter.value + 1
    }

    suspend fun setHidden(id: Int, on: Boolean): String {
        // The map is written only after the request succeeds, so a thrown error or a non-object
        // response leaves both map and version unchanged and propagates to the caller. The
        // returned name is the server's value, or empty if absent.
        val response: JSONObject = ApiClient.send("roax/v1/hide", mapOf("id" to id, "on" to on)) as JSONObject
        val name = response.optString("name")
        val hidden = hiddenMap
        val map: Map<Int, String>
        if (on) {
            map = hidden.value + (id to name)
        } else {
            map = hidden.value - id
        }
        hidden.value = map
        val counter = version
        counter.value = counter.value + 1
        return name
    }

    suspend fun loadHidden() {
        // Without a token the map is cleared rather than kept.
        if (SessionStore.getToken() == null) {
            hiddenMap.value = emptyMap()
            return
        }
        try {
            val array = ApiClient.fetchArray("roax/v1/hidden") as JSONArray
            val list = ArrayList<JSONObject>()
            for (index in 0 until array.length()) {
                val item = array.optJSONObject(index)
                if (item != null) {
                    list.add(item)
                }
            }
            val map = LinkedHashMap<Int, String>()
            for (item in list) {
                // An entry without an id is stored under 0, and when an id repeats, the later name
                // wins.
                map[item.optInt("id")] = item.optString("name")
            }
            hiddenMap.value = map
        } catch (e: Exception) {
            // keep the previous list when loading fails
        }
    }
}
