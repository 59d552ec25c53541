/*
 * Runs one of four local-store or story-cache loads on a coroutine, chosen by kind, using the
 * navigator's context. Kinds 0 to 2 prepare LocalStore first, then return Unit, an export of the
 * read data, or the read data itself. Any other kind returns a list of parsed stories, each paired
 * with its file's modification time.
 */
package app.feed

import app.news.FeedStore
import app.news.ItemComparator
import app.news.LocalStore
import app.news.Story
import app.news.StoryCache
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import java.io.File

class PageCacheLoader(private val kind: Int, private val host: AppNavigator) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val context = host.context
        return when (kind) {
            0 -> {
                LocalStore.prepare(context)
                Unit
            }
            1 -> {
                LocalStore.prepare(context)
                LocalStore.export(context, LocalStore.read(context, null))
            }
            2 -> {
                LocalStore.prepare(context)
                LocalStore.read(context, null)
            }
            else -> {
                val dir = StoryCache.storiesDir(context)
                // A null listing, such as for a missing directory, yields an empty list; files are
                // ordered by ItemComparator(1).
                val files = (dir.listFiles() ?: emptyArray()).sortedWith(ItemComparator(1))
                val result = ArrayList<Pair<Story, Long>>()
                for (file in files) {
                    val story = try {
                        // Reuse the stored card when present, otherwise filter the raw story and store it
                        val reader = File(StoryCache.storyCardDir(context), file.name)
                        // The card file shares the story file's name, so after the first load
                        // later loads skip filtering.
                        val j =
                            if (reader.exists()) JSONObject(reader.readText())
                            else StoryCache.filterStory(JSONObject(file.readText())).also { reader.writeText(it.toString()) }
                        FeedStore.parseStory(j) to file.lastModified()
                    } catch (e: Exception) {
                        null
                    }
                    if (story != null) result += story
                }
                result
            }
        }
    }
}
