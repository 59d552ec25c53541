// Screen data loads for the page loader: the same cached, offline-tolerant reads as FeedStore.
package app.news

import org.json.JSONObject

object ScreenStore {
    suspend fun load(route: String, query: Map<String, Any> = emptyMap()): JSONObject =
        FeedStore.fetchWithOfflineFallback(route, query) as JSONObject
}
