package app.news

import android.content.Context
import android.net.Uri
import androidx.core.content.res.ResourcesCompat
import com.norlator.app.ArticleParser
import com.norlator.app.R
import java.io.File
import java.security.MessageDigest
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

/**
 * App-wide data helpers: the folder of cached API answers, the JSON reading helpers shared by the
 * parsers and screens, and small stores kept in preferences.
 */
object AppData {
    /**
     * Folder of cached API answers (RoaxApp sets it to files/snapshots). While it is null nothing
     * is written or read.
     */
    @Volatile
    var cacheDir: File? = null

    /** Guards the "seen" map in the roax_taste preferences. */
    val lock = Any()

    var parser: ArticleParser? = null

    // ---- Start-up ---------------------------------------------------------

    /** Loads the bundled font files once, off the main thread, so the first screens don't wait on them. */
    suspend fun initFonts(ctx: Context) = withContext(Dispatchers.IO) {
        listOf(
            R.font.inter_tight, R.font.newsreader, R.font.newsreader_italic,
            R.font.roax_grotesk_400, R.font.roax_grotesk_500, R.font.roax_grotesk_550,
            R.font.roax_grotesk_600, R.font.roax_grotesk_700, R.font.roax_grotesk_800,
        ).forEach { id ->
            // ResourcesCompat keeps each loaded typeface, so later lookups are served from memory.
            try { ResourcesCompat.getFont(ctx, id) } catch (_: Exception) { }
        }
    }

    /** Called once at start, off the main thread. ArticleParser holds nothing to build yet. */
    suspend fun initParsers(ctx: Context) {
    }

    // ---- Cached API answers -----------------------------------------------

    /** One file per path and parameters; parameters are sorted so their order doesn't matter. */
    fun cacheFileName(path: String, params: Map<String, Any>): String {
        val key = path + params.toSortedMap().entries.joinToString("&", "?") { "${it.key}=${it.value}" }
        return MessageDigest.getInstance("SHA-256").digest(key.toByteArray(Charsets.UTF_8)).take(16)
            .joinToString("") { "%02x".format(Locale.ROOT, it) } + ".json"
    }

    /** Stores {"data": data, "at": write time in ms}; failures only lose the cached copy. */
    fun writeCache(path: String, params: Map<String, Any>, data: JSONObject) {
        val dir = cacheDir ?: return
        try {
            File(dir, cacheFileName(path, params))
                .writeText(JSONObject().put("data", data).put("at", System.currentTimeMillis()).toString())
        } catch (_: Exception) {
        }
    }

    // ---- JSON helpers -----------------------------------------------------

    /** The string under [key]; "" when the key is missing or null. */
    @JvmStatic
    fun optStringOrEmpty(json: JSONObject?, key: String): String =
        if (json == null || json.isNull(key)) "" else json.optString(key)

    /** The string under [key]; null when the key is missing, null or empty. */
    @JvmStatic
    fun optStringOrNull(json: JSONObject?, key: String): String? =
        optStringOrEmpty(json, key).takeIf { it.isNotEmpty() }

    /** JSONObject.optString for a possibly absent object. */
    @JvmStatic
    fun optString(json: JSONObject?, key: String): String = json?.optString(key) ?: ""

    @JvmStatic
    fun optObject(json: JSONObject?, key: String): JSONObject? = json?.optJSONObject(key)

    /** The objects of the array under [key]; other elements are skipped. */
    @JvmStatic
    fun optObjectList(json: JSONObject?, key: String): List<JSONObject> = toObjectList(json?.optJSONArray(key))

    @JvmStatic
    fun toObjectList(array: JSONArray?): List<JSONObject> =
        if (array == null) emptyList() else (0 until array.length()).mapNotNull { array.optJSONObject(it) }

    /** Strings of an array; an object element gives its "name", blank entries are dropped. */
    @JvmStatic
    fun stringList(array: JSONArray?): List<String> =
        if (array == null) emptyList() else (0 until array.length()).mapNotNull { i ->
            val item = array.opt(i)
            (if (item is JSONObject) item.optString("name") else item?.takeIf { it != JSONObject.NULL }?.toString())
                ?.takeIf { it.isNotBlank() }
        }

    /** The raw value under [key], or null. */
    @JvmStatic
    fun getField(json: JSONObject, key: String): Any? = json.opt(key)

    /** Percent-encodes a route argument; null gives "". */
    @JvmStatic
    fun encodeUrlParam(value: String?): String = Uri.encode(value.orEmpty())

    /** The "fonts" object of a story or page: its inline css and the stylesheet links. */
    @JvmStatic
    fun parseFonts(json: JSONObject?): SiteFonts =
        SiteFonts(optStringOrEmpty(json, "css"), stringList(json?.optJSONArray("links")))

    // ---- Small stores -----------------------------------------------------

    /** The stories seen lately, as kept in roax_taste "seen" (id -> {n, at}). */
    fun loadSeenStories(ctx: Context): JSONObject = synchronized(lock) {
        try {
            JSONObject(ctx.getSharedPreferences("roax_taste", Context.MODE_PRIVATE).getString("seen", "{}")!!)
        } catch (_: Exception) {
            JSONObject()
        }
    }

    /** Recent searches, newest first, kept as a JSON array under roax_settings "searches". */
    fun loadSearches(ctx: Context): List<String> = try {
        stringList(JSONArray(ctx.getSharedPreferences("roax_settings", Context.MODE_PRIVATE).getString("searches", "[]")!!))
    } catch (_: Exception) {
        emptyList()
    }

    /** The continue-reading widget's story, kept as roax_surfaces "continue" ({id,title,kicker,url,p}); null when none. */
    fun loadContinueReading(ctx: Context): Mini? = try {
        val o = JSONObject(ctx.getSharedPreferences("roax_surfaces", Context.MODE_PRIVATE).getString("continue", null) ?: "")
        if (o.optInt("id") > 0) Mini(o.optInt("id"), o.optString("title"), o.optString("kicker"), o.optString("url"), o.optInt("p")) else null
    } catch (_: Exception) {
        null
    }

    fun removeSearch(ctx: Context, term: String) {
        val kept = loadSearches(ctx).filterNot { it == term }
        ctx.getSharedPreferences("roax_settings", Context.MODE_PRIVATE).edit()
            .putString("searches", JSONArray(kept).toString()).apply()
    }
}

// The same readers as extensions, for Kotlin callers that read a JSONObject directly.

fun JSONObject.optStringOrEmpty(key: String): String = AppData.optStringOrEmpty(this, key)

fun JSONObject.optObject(key: String): JSONObject? = optJSONObject(key)

fun JSONObject.optObjectList(key: String): List<JSONObject> = AppData.optObjectList(this, key)

fun JSONArray.toObjectList(): List<JSONObject> = AppData.toObjectList(this)

/** The non-blank strings of a possibly absent array (see AppData.stringList). */
fun JSONArray?.optStringArray(): List<String> = AppData.stringList(this)
