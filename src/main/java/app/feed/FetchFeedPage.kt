/*
 * Loads the next page of a feed, optionally narrowed to a section or tag, and writes the outcome
 * into Compose state objects the caller owns. It merges new stories into the list and records the
 * page numbers. Failures go to the error state, and loading is cleared whatever happens.
 */
package app.feed

import app.news.AppData
import app.news.FeedStore
import app.news.Story
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.CancellationException
import org.json.JSONObject

/**
 * Fetches the next page of a feed and merges it into the already-loaded
 * stories, skipping stories whose id is already present.
 */
suspend fun fetchFeedPage(
    feedKind: String, feedValue: String,
    stories: SnapshotStateList<Story>, page: MutableState<Int>, topic: MutableState<JSONObject?>,
    refreshing: MutableState<Boolean>, totalPages: MutableState<Int>,
    error: MutableState<Throwable?>, updated: MutableState<Boolean>, loading: MutableState<Boolean>,
) {
    try {
        // Taken before the request: if the store's offline marker is at or after this moment, the
        // offline fallback served this call, and updated is set.
        val t = System.nanoTime()
        try {
            // Asks for the page after the current one, for example page 3 when page.value is 2.
            val q = mutableMapOf<String, Any?>("page" to page.value + 1)
            when (feedKind) {
                "section" -> q["section"] = feedValue
                "tag" -> q["tag"] = feedValue
            }
            val j = FeedStore.fetchWithOfflineFallback("roax/v1/app/posts", q)
            j.optJSONObject("topic")?.let { topic.value = it }
            if (refreshing.value) {
                // The list is cleared only after the fetch succeeded, so a failed refresh leaves
                // the old stories in place.
                stories.clear()
                refreshing.value = false
            }
            val fetched = AppData.optObjectList(j, "stories").map(FeedStore::parseStory)
            // Drops stories whose id is already shown, so overlapping pages add no duplicates.
            val fresh = fetched.filter { story -> stories.none { it.id == story.id } }
            stories.addAll(fresh)
            page.value = j.optInt("page")
            // A missing or zero page count still counts as one page.
            totalPages.value = j.optInt("pages").coerceAtLeast(1)
            error.value = null
            if (FeedStore.offlineSinceNanos >= t) updated.value = true
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation is not stored as a feed error.
            throw e
        } catch (e: Exception) {
            error.value = e
        }
    } finally {
        loading.value = false
    }
}
