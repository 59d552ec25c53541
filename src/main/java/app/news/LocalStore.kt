// LocalStore: the app's small on-device store of sections (one JSON file), written from its callers
// (androidx.lifecycle.p_2 kinds 11 and 12: put, flush, fromJson; PageCacheLoader: prepare, read, export).
package app.news

import android.content.Context
import org.json.JSONObject
import java.io.File

/** One stored section: its id and its JSON. */
class Section(@JvmField val id: String, @JvmField val json: JSONObject)

object LocalStore {
    private var sections: JSONObject? = null

    private fun file(ctx: Context) = File(ctx.filesDir, "local_store.json")

    /** Loads the file once; a missing or unreadable file starts an empty store. */
    @Synchronized fun prepare(ctx: Context): JSONObject =
        sections ?: (try { JSONObject(file(ctx).readText()) } catch (e: Exception) { JSONObject() }).also { sections = it }

    /** The section stored under id, or the whole store when id is null. */
    @Synchronized fun read(ctx: Context, id: String?): JSONObject? =
        prepare(ctx).let { if (id == null) JSONObject(it.toString()) else it.optJSONObject(id) }

    /** Writes data to a file in the cache folder (for sharing) and returns that file. */
    fun export(ctx: Context, data: JSONObject?): File =
        File(ctx.cacheDir, "local_store_export.json").apply { writeText((data ?: JSONObject()).toString()) }

    @Synchronized fun put(ctx: Context, section: Section) {
        prepare(ctx).put(section.id, section.json)
    }

    /** Saves the store to its file. */
    @Synchronized fun flush(ctx: Context) {
        file(ctx).writeText(prepare(ctx).toString())
    }

    /** Builds a section from its JSON (its "id" field, else its "slug"), stores it and returns it. */
    fun fromJson(ctx: Context, json: JSONObject): Section =
        Section(json.optString("id").ifEmpty { json.optString("slug") }, json).also { put(ctx, it) }
}
