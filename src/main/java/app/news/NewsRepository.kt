// NewsRepository: the site reads and writes that its leftover continuations (ContinuationD, F, I, K, L, M, N and
// JsonListContinuation) re-enter, handed on to FeedStore and ApiClient. Each takes what its continuation passes.
package app.news

import org.json.JSONArray
import org.json.JSONObject

class NewsRepository {

    /** The home answer, offline copy allowed (ContinuationD). */
    suspend fun load(): Any = FeedStore.fetch("roax/v1/app/home")

    /** The home answer from the network (ContinuationF). */
    suspend fun refresh(): Any = FeedStore.fetchRoute("roax/v1/app/home", emptyMap(), true)

    /** One page of the latest posts (ContinuationL; page 0 is the first). */
    suspend fun loadPage(page: Int): Any = FeedStore.fetchRoute("roax/v1/app/posts", mapOf("page" to page + 1), false)

    /** The plain post list of the fallback source (JsonListContinuation). */
    suspend fun loadList(): JSONArray = FeedStore.getPosts(emptyMap())

    /** roax/v1/app/search for [query] (ContinuationN). */
    suspend fun search(query: String?): JSONObject = ApiClient.getObject("roax/v1/app/search", mapOf("q" to (query ?: "")))

    /** A GET of [path] (ContinuationK). */
    suspend fun request(path: String?): Any? = ApiClient.request(path ?: "", emptyMap())

    /** A form POST of [params] to roax/v1/app/post (ContinuationM). */
    suspend fun post(params: Map<String, Any?>?): JSONObject = ApiClient.post("roax/v1/app/post", params ?: emptyMap())

    /** A POST to [path] with no fields (ContinuationI). */
    suspend fun send(path: String?): JSONObject = ApiClient.send(path ?: "", emptyMap<String, Any?>())
}
