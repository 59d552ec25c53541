// The app's data names that androidx.lifecycle.l0_2 takes from package data. Episode, History, StoryPage and
// StoryTask serve only l0_2 kinds 14, 15 and 17, which nothing in the first commit builds: their shapes come from those bodies.
package data

import app.news.Story

typealias SessionStore = app.news.SessionStore

/** A narrated episode (kind 14 marks it played). */
class Episode(val id: String)

/** Episodes heard past half way, as "show/episode" keys (kind 14). */
object History {
    val played: MutableSet<String> = java.util.concurrent.ConcurrentHashMap.newKeySet()
    fun markPlayed(show: String, episodeId: String) { played.add("$show/$episodeId") }
}

/** A story as the swiping reader shows it; shielded while the reading budget holds it back (kind 15). */
class StoryPage(val story: Story, val shielded: Boolean)

/** The off-main-thread work kind 17 runs for a page; kind 2 hands back the page's story. */
class StoryTask(val page: StoryPage, unused: Any?, val kind: Int) : suspend (Any?) -> Any? {
    override suspend fun invoke(scope: Any?): Any? = page.story
}

/** The API client as searchAction (app.feed.ActionCoroutine) names it. */
typealias ContentApi = app.news.Api
