/*
 * Runs one of three background tasks for a story, chosen by caseIndex. Case 0 waits 12 seconds,
 * then bumps section, tag and author counts in the stored taste JSON while holding FeedStore.lock.
 * Case 1 waits 1.2 seconds, then records a view in a "seen" map while holding MapUtils.seenLock.
 * Each view stores a count and a timestamp, and the map is pruned on every write. Case 2 posts a
 * gift request and shares the returned url, or shows the error instead. Each read-modify-write of
 * preferences runs inside its lock, so jobs in this process do not overwrite each other's updates.
 */
package app.feed

import android.content.Context
import app.news.ApiClient
import app.news.FeedStore
import app.news.MapUtils
import app.news.Story
import kotlinx.coroutines.delay
import org.json.JSONObject

internal class PrefsSyncJob(
    private val caseIndex: Int,
    private val host: ScreenHost,
    private val sectionInfo: Story,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The gift request as DispatchingRunnable kind 16 launches it: the story, the screen host and R8's null continuation. */
    constructor(story: Story, host: ScreenHost, unused: kotlin.coroutines.Continuation<*>?) : this(2, host, story)

    /**
     * The scope argument is ignored; the task comes from caseIndex.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run(): Unit {
        when (caseIndex) {
            0 -> run0(sectionInfo = sectionInfo)
            1 -> run1(params = sectionInfo)
            else -> run2(h = host, params = sectionInfo)
        }
    }

    private suspend fun run0(sectionInfo: Story) {
        // The delay happens before the lock is taken, so waiting never holds FeedStore.lock.
        delay(12000L)
        val b: Context = host.context
        val m = sectionInfo
        synchronized(FeedStore.lock) {
            val taste = FeedStore.readTaste(b)

            // For section "sport" with topics [a, b, c], "sport" gains one in "sec" and b and c
            // gain one in "tags". A blank or "uncategorized" section counts all three topics as
            // tags.
            if (!m.section.isBlank() && m.section != "uncategorized") {
                FeedStore.bumpCount(taste, "sec", m.section)
            }
            val tagsToBump = if (!m.section.isBlank() && m.section != "uncategorized") {
                m.topics.drop(1)
            } else {
                m.topics
            }
            tagsToBump.forEach { g -> FeedStore.bumpCount(taste, "tags", g.first.toString()) }
            m.authorIds.forEach { authorId ->
                FeedStore.bumpCount(
                    taste,
                    "authors",
                    authorId.toString()
                )
            }
            b.getSharedPreferences("roax_taste", 0).edit()
                .putString("t", taste.toString()).apply()
        }
    }

    private suspend fun run1(params: Story) {
        delay(1200L)
        val b: Context = host.context
        val a1 = params.id
        synchronized(MapUtils.seenLock) {
            var obj: JSONObject
            // Corrupt stored JSON resets the map to empty rather than failing the job.
            obj = try {
                JSONObject(
                    b.getSharedPreferences("roax_taste", 0)
                        .getString("seen", "{}") as String
                )
            } catch (e: Exception) {
                JSONObject()
            }
            val forgetAt = System.currentTimeMillis() - 604800000L
            val tag = obj.optJSONObject(a1.toString())

            // For a previous entry with n = 2, the new entry has n = 3 and "at" set to now. A new
            // id starts at 1.
            obj.put(
                a1.toString(),
                JSONObject().put("n", (tag?.optInt("n") ?: 0) + 1).put("at", System.currentTimeMillis()),
            )

            // Entries older than a week are dropped and at most 300 are kept
            val ids = obj.keys().asSequence()
                .map { id -> id to obj.optJSONObject(id) }
                .filter { (_, entry) ->
                    entry != null && entry.optLong("at") >= forgetAt
                }
                .sortedByDescending { (_, entry) -> entry!!.optLong("at") }
                .take(300)
                .toList()

            // Only the surviving entries are copied, so the write replaces the old map entirely.
            val trimmed = JSONObject()
            ids.forEach { (id, entry) -> trimmed.put(id, entry) }
            b.getSharedPreferences("roax_taste", 0).edit()
                .putString("seen", trimmed.toString()).apply()
        }
    }

    private suspend fun run2(h: ScreenHost, params: Story) {
        val l = h
        val m = params
        try {
            val a2 = m.id
            val obj: JSONObject = ApiClient.postForm(
                "roax/v1/gifts",
                mapOf("post_id" to a2),
            )
            // The story is shared with the url read from the response.
            l.shareStory(
                m.title,
                MapUtils.optStringValue(obj, "url")
            )
        } catch (e: Exception) {
            // On any exception the story is not shared; a message is shown instead.
            l.showMessage(StoryComponents.errorMessage(e))
        }

    }
}
