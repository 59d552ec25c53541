/*
 * Stores each story as <id>.json under filesDir/stories, with a reduced card copy under
 * filesDir/story-cards, capped at the 5000 most recently modified story files. write, prune and
 * clear are synchronized on the object, and each refreshes the indexCache flow that ids exposes,
 * so observers see the current ID set after every change. save writes synchronously, then launches
 * formatting on AppScope for stories that have blocks.
 */
package app.news

import android.content.Context
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

// On-disk cache of full stories and their trimmed browse cards.
object StoryCache {
    @Volatile
    var loaded = false

    /**
     * Calling mkdirs on each use recreates the directory after clear has deleted it.
     */
    fun storiesDir(ctx: Context) = File(ctx.filesDir, "stories").apply { mkdirs() }
    internal fun storyCardDir(ctx: Context) = File(ctx.filesDir, "story-cards").apply { mkdirs() }

    /** IDs of the cached stories. */
    private val indexCache = MutableStateFlow(emptySet<Int>())
    /**
     * Exposes the same mutable flow, so callers can also write to it outside the synchronized
     * methods.
     */
    val ids: MutableStateFlow<Set<Int>> = indexCache

    /** IDs with a cached story file. */
    fun cachedIds(ctx: Context): Set<Int> =
        (storiesDir(ctx).listFiles() ?: emptyArray<File>())
            .mapNotNull { it.name.removeSuffix(".json").toIntOrNull() }
            .toSet()

    /** Drop every cached story. */
    @Synchronized
    fun clear(ctx: Context) {
        storiesDir(ctx).deleteRecursively()
        storyCardDir(ctx).deleteRecursively()
        // The index is emptied only after both directories are removed.
        indexCache.value = emptySet()
    }

    /** Keeps the 5000 most recently modified stories, as write does, and rebuilds the index. */
    @Synchronized
    fun prune(ctx: Context) {
        // Any exception is swallowed and leaves the index as it was, even if some files were
        // already deleted.
        try {
            // Sorting newest first and dropping the first 5000 leaves only the older surplus,
            // which is deleted along with each file's card of the same name.
            storiesDir(ctx).listFiles()?.sortedByDescending { it.lastModified() }?.drop(5000)?.forEach {
                it.delete()
                File(storyCardDir(ctx), it.name).delete()
            }
            indexCache.value = cachedIds(ctx)
        } catch (e: Exception) {}
    }

    /** Cache [obj]; write failures are ignored. */
    fun save(ctx: Context, id: Int, obj: JSONObject) {
        // write finishes on the calling thread before the formatting coroutine is launched, and
        // HTMLFormatter.format runs only for objects with blocks.
        write(ctx, id, obj)
        AppScope.launch {
            if (ArticleBlockParser.hasBlocks(obj)) {
                HTMLFormatter.format(obj)
            }
        }
    }

    @Synchronized
    fun write(ctx: Context, id: Int, obj: JSONObject) {
        try {
            // The full story is written before the card, so a failure between the two writes can
            // leave a story without a card.
            File(storiesDir(ctx), "$id.json").writeText(obj.toString())
            File(storyCardDir(ctx), "$id.json").writeText(filterStory(obj).toString())
            // If listing fails, the index keeps its old value.
            val files = storiesDir(ctx).listFiles() ?: return
            files.sortedByDescending { it.lastModified() }.drop(5000).forEach {
                it.delete()
                File(storyCardDir(ctx), it.name).delete()
            }
            indexCache.value = cachedIds(ctx)
        } catch (e: Exception) {}

    }

    /** The fields kept for story cards. */
    internal fun filterStory(obj: JSONObject): JSONObject = JSONObject().apply {
        // Only the listed keys present in the story are copied, with their values as stored.
        listOf("id", "title", "url", "kicker", "sub", "section", "date", "modified",
            "minutes", "exclusive", "live", "video", "duration", "image", "topics")
            .forEach { if (obj.has(it)) put(it, obj.get(it)) }
        put("authors", JSONArray().apply {
            obj.optJSONArray("authors")?.let { list ->
                for (i in 0 until list.length()) {
                    // An author may be an object, which gives its "name", or any other value,
                    // which gives its string form. Blank names are dropped, so [{"name":"A"}, "B",
                    // {"x":1}] becomes ["A","B"].
                    val name = (list.opt(i) as? JSONObject)?.optString("name") ?: list.opt(i)?.toString()
                    name?.takeIf { it.isNotBlank() }?.let { put(it) }
                }
            }
        })
    }
}
