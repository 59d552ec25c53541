/*
 * Fetches data for one author id, and kind picks the endpoint and the client used.
 */
package app.feed

import app.news.ApiClient
import app.news.FeedStore

internal class FetchCoroutine(private val authorId: Int, private val kind: Int) {
    suspend fun invokeSuspend(): Any? {
        // Kind 0 uses the store with the cache flag set, kind 1 uses the API client, and any other
        // kind uses the store without that flag.
        return when (kind) {
            0 -> {
                val id = authorId.toString()
                FeedStore.fetch("roax/v1/app/author/" + id, useCache = true)
            }
            1 -> {
                val id = authorId.toString()
                ApiClient.getObject("roax/v1/app/history/" + id)
            }
            else -> {
                val id = authorId.toString()
                FeedStore.fetch("roax/v1/app/profile/" + id)
            }
        }
    }
}
