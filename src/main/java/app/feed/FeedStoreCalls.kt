// FeedStore.fetchWithOfflineFallback as the feed screens call it: params that may be null or hold nulls, the
// refresh flag named networkFirst, and the answer typed as the JSONObject it always is.
package app.feed

import app.news.FeedStore
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import org.json.JSONObject

@Suppress("UNCHECKED_CAST")
suspend fun FeedStore.fetchWithOfflineFallback(path: String, params: Map<String, Any?>?, networkFirst: Boolean = false): JSONObject =
    fetchWithOfflineFallback(path, params.orEmpty().filterValues { it != null } as Map<String, Any>, networkFirst) as JSONObject

// fetchRoute with the caller's own continuation and default mask, as the decompiled ResolveLinkCoroutine calls it.
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun FeedStore.fetchRoute(path: String, params: Map<String, Any>, forceRefresh: Boolean, continuation: Continuation<*>, mask: Int): Any? =
    suspend { fetchRoute(path, params, forceRefresh) }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any>)

/** R8 outline of the link resolver's id routes: navigates to [prefix] followed by the id. */
object SharedHelpers {
    fun navigateWithId(id: Int, navigator: AppNavigator, prefix: String) = app.feed.navigateWithId(id, navigator, prefix)
}
