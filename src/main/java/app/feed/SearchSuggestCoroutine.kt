/*
 * Dispatches on caseId: 0 downloads query into the asset cache, and any other value fetches search
 * suggestions for the trimmed query, trying the network before offline data.
 */
package app.feed

import app.news.AssetPrefetcher
import app.news.FeedStore

suspend fun searchSuggest(
    caseId: Int,
    query: String
): Any? {
    return when (caseId) {
        0 -> AssetPrefetcher.downloadToCache(query)
        else -> {
            val normalizedQuery = query.trim()
            val params = mapOf("q" to normalizedQuery)
            FeedStore.fetchWithOfflineFallback(
                "roax/v1/app/search/suggest", params,
                networkFirst = true
            )
        }
    }
}
