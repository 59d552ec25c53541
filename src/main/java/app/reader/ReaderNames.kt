// Names app.actions.SuspendBlock gives the reader: the navigator as its session, the page script's answer handed
// back to a waiting coroutine, and a list's next page (kind 5), written from that caller.
package app.reader

import android.webkit.ValueCallback
import app.news.ApiClient
import app.news.JsonUtils
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

typealias ReaderSession = app.feed.AppNavigator

/** The number the page's script answered (evaluateJavascript's JSON text); anything else counts 0. */
class JsCountCallback(private val continuation: Continuation<Any?>) : ValueCallback<String> {
    override fun onReceiveValue(value: String?) = continuation.resume(value?.trim('"')?.toDoubleOrNull()?.toInt() ?: 0)
}

class PageResult(val items: List<Any?>, val hasMore: Boolean)

/** Page [page] of the story list at [route] (with [params]): its stories, and whether the list has more pages. */
@Suppress("UNUSED_PARAMETER")
class LoadPageTask(private val route: String, private val page: Int, private val params: Any?, completion: Any?) : suspend (CoroutineScope) -> PageResult {
    override suspend fun invoke(scope: CoroutineScope): PageResult {
        @Suppress("UNCHECKED_CAST")
        val answer = ApiClient.fetchJson(route, (params as? Map<String, Any?>).orEmpty() + ("page" to page)) as JSONObject
        return PageResult(JsonUtils.objectsAt(answer, "stories"), page < answer.optInt("pages", page))
    }
}
