// Names app.actions.SuspendBlock gives app.feed classes, joined: the wp/v2 source (Routes), the offline story cache
// (StoryCache), the story (Article), and FeedTask (the home's two post lists, kind 2), written from that caller.
package app.feed

import app.news.Routes
import kotlinx.coroutines.CoroutineScope
import org.json.JSONArray

internal typealias FeedRepository = Routes

typealias PostCache = app.news.StoryCache

typealias PostDetail = app.news.Article

/** Kind 2: the newest posts (list 1) or the sticky lead (list 2) of the wp/v2 source. */
@Suppress("UNUSED_PARAMETER")
class FeedTask(private val kind: Int, completion: Any?, private val list: Int) : suspend (CoroutineScope) -> JSONArray {
    override suspend fun invoke(scope: CoroutineScope): JSONArray =
        Routes.fetchPosts(if (list == 1) mapOf("per_page" to 10) else mapOf("sticky" to true, "per_page" to 1))
}
