/*
 * Serves app reads by trying the live API, switching for the rest of the process to a client-side
 * fallback source once an app route is reported missing, and answering from a per-language disk
 * cache when the network appears down. fetchWithOfflineFallback wraps fetchRoute, caching
 * successful answers for cacheable routes and reading those copies back on likely-offline errors.
 * Alongside this it keeps a local taste profile in shared preferences, with scores that halve
 * every 14 days and are capped per bucket. It also keeps a widget snapshot of up to 8 stories that
 * redraws widgets when it changes, and per-post seen-hash files pruned to the newest 500. The
 * parse functions turn API JSON into Note, Story and Translation values, filling missing fields
 * with defaults instead of failing.
 */
package app.news

import android.content.Context
import android.net.Uri
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import kotlin.math.pow

/**
 * Offline fallback, feed parsing and local personalisation.
 * When the app API has no route for a read call, switch to the fallback source
 * for the life of the process and answer it client-side; when the network looks
 * down, serve the last cached copy.
 */
object FeedStore {

    /**
     * Set to true by fetchRoute and never reset here, so once the fallback is chosen every later
     * read in the process skips ApiClient.
     */
    @Volatile var offlineFallback = false
    /**
     * System.nanoTime() of the last time a cached copy was served offline; this code only writes
     * it.
     */
    @Volatile var offlineSinceNanos = 0L

    /** Wall-clock time source in milliseconds. */
    @Volatile var clock: () -> Long = { System.currentTimeMillis() }
    val lock = Any()

    /**
     * Returns the route's answer; on a likely-offline ApiException for a cacheable route it
     * returns the cached "data" object instead, and every other failure is rethrown.
     */
    suspend fun fetchWithOfflineFallback(
        path: String, params: Map<String, Any> = emptyMap(),
        forceRefresh: Boolean = false
    ): Any {
        return try {
            val data = fetchRoute(path, params, forceRefresh) as JSONObject
            // Config answers also load the language list before they are cached.
            if (path == "roax/v1/app/config") LanguageSettings.loadLanguages(data)
            if (isCacheableRoute(path, params)) {
                // Adding "_lang" keys the cache by the current language, so a copy saved in one
                // language is not served in another; the read path builds the same map so the file
                // names match.
                AppData.writeCache(
                    path,
                    params + (LanguageSettings.currentLanguageName()?.let { mapOf("_lang" to it) } ?: emptyMap()),
                    data
                )
            }
            data
        } catch (error: ApiException) {
            if (error.isLikelyOffline && isCacheableRoute(path, params)) {
                val cacheParams = params + (LanguageSettings.currentLanguageName()?.let { mapOf("_lang" to it) } ?: emptyMap())
                // An unset cache folder or an unreadable file means no cached copy.
                val cached = try {
                    // The file must hold an object with a "data" object; without one,
                    // getJSONObject throws and the catch treats it as no copy, while a missing
                    // "at" becomes 0.
                    File(AppData.cacheDir, AppData.cacheFileName(path, cacheParams)).takeIf { it.exists() }?.let { file ->
                        val obj = JSONObject(file.readText())
                        obj.getJSONObject("data") to obj.optLong("at")
                    }
                } catch (_: Exception) {
                    null
                }
                // This return leaves the whole function with the cached object tagged
                // "_offline_at"; with no copy, control falls through to the rethrow.
                cached?.let { (data, at) ->
                    offlineSinceNanos = System.nanoTime()
                    return data.put("_offline_at", at)
                }
            }
            throw error
        }
    }

    /**
     * Example: "roax/v1/app/posts" with no page param counts as page "1" and is cacheable; page 2,
     * or any search or ids filter, is not.
     */
    fun isCacheableRoute(path: String, params: Map<String, Any>): Boolean {
        return when {
            path == "roax/v1/app/home" || path == "roax/v1/app/config" ||
                path == "roax/v1/app/page" || path.startsWith("roax/v1/app/author/") -> true
            path == "roax/v1/app/posts" -> {
                val page = params["page"]?.toString() ?: "1"
                page == "1" && params["search"] == null && params["ids"] == null
            }
            else -> false
        }
    }

    /** Live API first; on a missing-route answer switch to the fallback for the life of the process. */
    suspend fun fetchRoute(path: String, params: Map<String, Any>, forceRefresh: Boolean): Any {
        if (!offlineFallback) {
            try {
                return ApiClient.fetch(path, params, forceRefresh)
            } catch (error: ApiException) {
                // A missing route is either the "rest_no_route" code or a 404 with an empty code;
                // only paths under roax/v1/app/ switch to the fallback, and every other error is
                // rethrown.
                val missingRoute = error.code == "rest_no_route" ||
                    (error.status == 404 && error.code.isEmpty())
                if (!missingRoute || !path.startsWith("roax/v1/app/")) throw error
                offlineFallback = true
            }
        }
        // In fallback mode forceRefresh is not used; ids after "post/" and "author/" go through
        // toInt, so a non-numeric id throws NumberFormatException rather than ApiException.
        val route = path.removePrefix("roax/v1/app/")
        return when {
            route == "home" -> NewsFeedApi.getFrontPage()
            route == "config" -> NewsFeedApi.getNavigation()
            // The fallback has no breaking story, so it answers with a JSON null "story".
            route == "breaking" -> JSONObject().put("story", JSONObject.NULL)
            route == "posts" -> NewsFeedApi.searchStories(params)
            route.startsWith("post/") -> NewsFeedApi.getStory(route.removePrefix("post/").toInt())
            route.startsWith("author/") -> NewsFeedApi.getAuthor(route.removePrefix("author/").toInt())
            route == "resolve" -> NewsFeedApi.resolveUrl(params["url"]?.toString() ?: "")
            // The link check is answered locally and never blocks; the host comes from Uri.parse
            // and is empty when it can't be found.
            route == "link" -> {
                val url = params["url"]?.toString() ?: ""
                JSONObject().put("ok", true).put("block", false).put("source", "")
                    .put("host", Uri.parse(url).host ?: "").put("url", params["url"]?.toString() ?: "")
            }
            route == "page" -> NewsFeedApi.getPageBySlug(params["slug"]?.toString() ?: "")
            else -> throw ApiException(404, "rest_no_route", "This isn\u2019t available yet. Please try again later.", null)
        }
    }

    // ---- The same under the other names callers use ----------------------

    /** A read through the offline fallback; cacheable routes fall back to their cached copy ([useCache] is that default). */
    suspend fun fetch(path: String, params: Map<String, Any> = emptyMap(), @Suppress("UNUSED_PARAMETER") useCache: Boolean = true): Any =
        fetchWithOfflineFallback(path, params)

    /** A read that must reach the network (syncStory, PostLoader); the answer is an object. */
    suspend fun fetchRoute(path: String, requireToken: Boolean = false, network: Boolean = true): JSONObject =
        fetchRoute(path, emptyMap(), network || requireToken) as JSONObject

    /** wp/v2 posts from the fallback source, with the fields its story mapping reads. */
    suspend fun getPosts(params: Map<String, Any?>): JSONArray = NewsFeedApi.fetchPosts(params)
    const val postFields = "id,date_gmt,modified_gmt,slug,link,title,excerpt,content,categories,meta,_links,_embedded"

    /**
     * Thin aliases that delegate unchanged to saveSurfaces and decayTaste.
     */
    fun setSaved(context: Context, stories: List<Story>) = saveSurfaces(context, stories)
    fun tasteJson(profile: JSONObject): JSONObject = decayTaste(profile)

    // ---- Newsletter -------------------------------------------------------

    suspend fun subscribeNewsletter(email: String, list: String, fetchedAt: Long): Boolean {
        // Only the email is trimmed; the list, the empty "hp" field and fetchedAt are sent as
        // given.
        val body = mapOf(
            "email" to email.trim(), "list" to list, "hp" to "", "t" to fetchedAt
        )
        val out = ApiClient.postForm("roax/v1/newsletter/subscribe", body) as JSONObject
        // The result is the "confirmed" flag, which is false when the answer lacks it.
        return out.optBoolean("confirmed")
    }

    // ---- Taste profile (local) -------------------------------------------

    private const val TASTE_HALF_LIFE_DAYS = 14
    /**
     * Largest number of keys any one taste bucket keeps after bumpCount.
     */
    private const val TASTE_KEEP_PER_BUCKET = 40
    /**
     * Decayed scores below this are dropped from the profile.
     */
    private const val TASTE_MIN = 0.02

    fun readTaste(context: Context): JSONObject {
        return try {
            // The profile is stored as a JSON string under "t" in the private "roax_taste" prefs;
            // any parse error yields an empty object, so callers always get an object.
            val raw = context.getSharedPreferences("roax_taste", Context.MODE_PRIVATE)
                .getString("t", "{}")
            JSONObject(raw!!)
        } catch (_: Exception) {
            JSONObject()
        }
    }

    /** Top-3 sections by learned share, highest first, ties by key. */
    fun topSections(context: Context): List<String> {
        // Decays a fresh copy under the lock; the stored profile is not written back here.
        val profile = synchronized(lock) { decayTaste(readTaste(context)).also { it.remove("at") } }
        val sections = profile.optJSONObject("sec") ?: return emptyList()
        // Sorted by score descending, then by key ascending; example: sec {a:2, b:2, c:1, d:0.5}
        // gives [a, b, c].
        return sections.keys().asSequence()
            .map { it to sections.optDouble(it) }
            .sortedWith(compareByDescending<Pair<String, Double>> { it.second }.thenBy { it.first })
            .take(3)
            .map { it.first }
            .toList()
    }

    /** Exponential half-life decay (14 days); entries below 0.02 are dropped. */
    fun decayTaste(profile: JSONObject): JSONObject {
        val now = clock
        // A missing "at" defaults to now, which gives a factor of 1.
        val at = profile.optLong("at", now())
        // Example: "at" 28 days ago gives days 2 and factor 0.25, so a score of 0.06 becomes
        // 0.015, below TASTE_MIN, and is dropped; a clock that moved backwards counts as 0
        // elapsed.
        val days = ((now() - at).coerceAtLeast(0) / 86_400_000.0) / TASTE_HALF_LIFE_DAYS
        val factor = 0.5.pow(days)
        // The output holds only the three buckets plus a fresh "at"; other keys in the input are
        // not copied.
        return JSONObject().put("at", now()).also { out ->
            for (bucket in arrayOf("sec", "tags", "authors")) {
                val source = profile.optJSONObject(bucket) ?: JSONObject()
                val dest = JSONObject()
                for (key in source.keys()) {
                    val decayed = source.optDouble(key) * factor
                    if (decayed >= TASTE_MIN) dest.put(key, decayed)
                }
                out.put(bucket, dest)
            }
        }
    }

    /** +1 on the key; beyond 40 entries per bucket only the highest counts are kept. */
    fun bumpCount(profile: JSONObject, bucket: String, key: String) {
        // A missing bucket is created and attached to the profile, which is changed in place.
        val dict = profile.optJSONObject(bucket) ?: JSONObject().also { profile.put(bucket, it) }
        dict.put(key, dict.optDouble(key, 0.0) + 1.0)
        // Example: a 41st distinct key sorts all 41 by count and keeps 40, so a new key at 1.0 can
        // be the one trimmed; the bucket is replaced by a new object, so earlier references to it
        // no longer reach the profile.
        if (dict.length() > TASTE_KEEP_PER_BUCKET) {
            val kept = dict.keys().asSequence()
                .map { it to dict.optDouble(it) }
                .sortedByDescending { it.second }
                .take(TASTE_KEEP_PER_BUCKET)
            val trimmed = JSONObject()
            for ((k, v) in kept) trimmed.put(k, v)
            profile.put(bucket, trimmed)
        }
    }

    // ---- Widget surface snapshot -----------------------------------------

    /** Keep the first 8 stories with progress 0; write only when changed. */
    fun saveSurfaces(context: Context, stories: List<Story>) {
        // Only the first 8 stories are kept, with titles cut to 200 and kickers to 60 characters;
        // "p" is always 0.
        val entries = stories.take(8).map { story ->
            JSONObject()
                .put("id", story.id)
                .put("title", story.title.take(200))
                .put("kicker", story.kicker.take(60))
                .put("url", story.url)
                .put("p", 0)
        }
        val encoded = JSONArray(entries).toString()
        val prefs = context.getSharedPreferences("roax_surfaces", Context.MODE_PRIVATE)
        // An unchanged snapshot skips both the write and the widget redraw.
        if (prefs.getString("saved", null) == encoded) return
        // apply() writes asynchronously and does not wait for disk.
        prefs.edit().putString("saved", encoded).apply()
        // Redraw the widgets with the new snapshot.
        val appContext = context.applicationContext.applicationContext
        // The redraw runs on AppScope, so the caller is not blocked.
        AppScope.launch { WidgetRenderer.refreshAll(appContext) }
    }

    /** Sync the account Saved list into the surface snapshot (best-effort). */
    suspend fun syncSurfaces(context: Context) {
        // Without a session token, the snapshot is cleared and the widgets are redrawn empty.
        if (SessionStore.token == null) {
            context.getSharedPreferences("roax_surfaces", Context.MODE_PRIVATE)
                .edit().remove("saved").apply()
            val appContext = context.applicationContext.applicationContext
            AppScope.launch { WidgetRenderer.refreshAll(appContext) }
            return
        }
        try {
            // Any failure here, network or parsing, is swallowed and leaves the last snapshot in
            // place.
            val out = ApiClient.fetchArray("roax/v1/saved") as JSONArray
            // Entries that are not objects are skipped.
            val stories = (0 until out.length()).mapNotNull { out.optJSONObject(it)?.let(::parseStory) }
            saveSurfaces(context, stories)
        } catch (_: Exception) {}
    }

    // ---- Seen state -------------------------------------------------------

    /** Writes up to 2000 seen hashes for a post, then prunes the folder to 500 files. */
    @Synchronized
    fun saveSeenState(context: Context, postId: Int, mode: String, hashes: List<String>) {
        // An empty list leaves any existing file for the post untouched.
        if (hashes.isEmpty()) return
        try {
            val dir = File(context.filesDir, "seen").apply { mkdirs() }
            // Overwrites the post's previous state; hashes beyond the first 2000 are dropped.
            File(dir, "$postId.json").writeText(
                JSONObject().put("m", mode).put("h", JSONArray(hashes.take(2000))).toString()
            )
            // Keeps the 500 newest files by modification time, which includes the file just
            // written.
            dir.listFiles()?.sortedByDescending { it.lastModified() }
                ?.drop(500)?.forEach { it.delete() }
        } catch (_: Exception) {}
    }

    /** Best-effort; corrupt or missing files yield null, no throws. */
    fun loadSeenState(context: Context, postId: Int): SeenState? = try {
        // mkdirs runs even on read, so the folder is created if absent.
        val file = File(File(context.filesDir, "seen").apply { mkdirs() }, "$postId.json")
        if (!file.exists()) null else {
            val obj = JSONObject(file.readText())
            // A missing "m" reads as an empty string, and a missing "h" as an empty list.
            SeenState(obj.optString("m"), obj.optJSONArray("h")?.let { arr ->
                (0 until arr.length()).map { arr.optString(it) }
            } ?: emptyList())
        }
    } catch (_: Exception) {
        null
    }

    // ---- Parsing ----------------------------------------------------------

    fun parsePost(json: JSONObject?): Note? {
        // Returns null for null input, a non-positive id, or a missing author object.
        json ?: return null
        if (json.optInt("id") <= 0) return null
        val author = AppData.optObject(json, "author") ?: return null
        return Note(
            id = json.optInt("id"),
            text = json.optStringOrEmpty("text").take(2000),
            kind = json.optStringOrEmpty("kind").ifBlank { "update" },
            kindName = json.optStringOrEmpty("kind_name").ifBlank { "Update" },
            date = json.optStringOrEmpty("date"),
            pinned = json.optBoolean("pinned"),
            authorId = author.optInt("id"),
            authorName = author.optStringOrEmpty("name"),
            authorTitle = author.optStringOrEmpty("title"),
            avatar = author.optStringOrEmpty("avatar"),
            initials = author.optStringOrEmpty("initials"),
            story = AppData.optObject(json, "story")?.let(::parseStory),
            likes = json.optInt("likes"),
            liked = json.optBoolean("liked"),
            comments = json.optInt("comments"),
            open = json.optBoolean("open", true),
            canDelete = AppData.optObject(json, "can")?.optBoolean("delete") == true,
            // Without a capability block, reporting stays allowed.
            canReport = AppData.optObject(json, "can")?.optBoolean("report", true) != false
        )
    }

    fun parseStory(json: JSONObject): Story {
        // Missing fields become empty strings, 0 or false, so parsing a story does not throw on
        // sparse JSON.
        return Story(
            id = json.optInt("id"),
            title = json.optStringOrEmpty("title"),
            url = json.optStringOrEmpty("url"),
            kicker = json.optStringOrEmpty("kicker"),
            sub = json.optStringOrEmpty("sub"),
            section = json.optStringOrEmpty("section"),
            date = json.optStringOrEmpty("date"),
            minutes = json.optInt("minutes"),
            exclusive = json.optBoolean("exclusive"),
            live = json.optBoolean("live"),
            video = json.optBoolean("video"),
            duration = json.optStringOrEmpty("duration"),
            authors = AppData.stringList(json.optJSONArray("authors")),
            image = AppData.optObject(json, "image")?.let {
                // Built only when an "image" object is present; "w" and "h" map to width and
                // height.
                ImageInfo(
                    thumb = it.optStringOrEmpty("thumb"), card = it.optStringOrEmpty("card"),
                    wide = it.optStringOrEmpty("wide"), width = it.optInt("w"), height = it.optInt("h"),
                    alt = it.optStringOrEmpty("alt"), caption = it.optStringOrEmpty("caption"),
                    credit = it.optStringOrEmpty("credit")
                )
            },
            topics = AppData.optObjectList(json, "topics")
                .mapNotNull { t -> t.optInt("id").takeIf { it > 0 }?.let { it to t.optStringOrEmpty("name") } }
                .filter { it.second.isNotBlank() },
            modified = json.optStringOrEmpty("modified"),
            authorIds = json.optJSONArray("author_ids")?.let { arr ->
                (0 until arr.length()).map { arr.optInt(it) }
            }?.filter { it > 0 }?.take(6) ?: emptyList(),
            reasons = AppData.optObjectList(json, "reasons").mapNotNull { r ->
                val type = r.optStringOrEmpty("type")
                // Reasons are kept only for the five known types with a non-blank key and text, at
                // most 4, and a missing share defaults to 0.0.
                val key = r.optStringOrEmpty("key")
                val text = r.optStringOrEmpty("text")
                if (type in setOf("sec", "tags", "authors", "follow", "kinds") &&
                    key.isNotBlank() && text.isNotBlank()) {
                    Reason(type, key, text, r.optDouble("share", 0.0))
                } else null
            }.take(4)
        )
    }

    /**
     * Returns a mutable ArrayList in the order of the JSON list.
     */
    fun parseStories(json: JSONObject, key: String): ArrayList<Story> =
        ArrayList(AppData.optObjectList(json, key).map(::parseStory))

    /** Only payloads flagged as machine translations with non-blank HTML become translations. */
    fun parseMachineArticle(json: JSONObject): Translation? {
        // Null unless "machine" is true and "html" is non-blank; the label is read from "name".
        if (!json.optBoolean("machine") || json.optStringOrEmpty("html").isBlank()) return null
        return Translation(
            lang = json.optStringOrEmpty("lang"),
            label = json.optStringOrEmpty("name"),
            title = json.optStringOrEmpty("title"),
            dek = json.optStringOrEmpty("dek"),
            points = AppData.stringList(json.optJSONArray("points")),
            html = json.optStringOrEmpty("html"),
            service = json.optStringOrEmpty("service")
        )
    }
}
