// The data layer under the other names its callers use: thin hand-ons to ApiClient, AppData, JsonUtils and NetworkMonitor, plus the small missing pieces written from their callers.
package app.news

import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.MutableSharedFlow
import okhttp3.CacheControl
import okhttp3.Request
import org.json.JSONArray
import org.json.JSONObject

typealias RoaxException = ApiException
typealias Translation = MachineArticle
typealias Json = JsonUtils
typealias JsonFields = JsonUtils
typealias ConnectionMode = ConnectionType

/** FeedStore builds its Translation by field names; MachineArticle is the class. */
fun Translation(lang: String, label: String, title: String, dek: String, points: List<String>, html: String, service: String): Translation =
    MachineArticle(lang, label, title, dek, points, html, service)

/** How the app is cut off: not at all, the phone has no network, or the site doesn't answer. */
enum class ConnectionType { None, Phone, Site }

/** ApiClient as the wp/v2 fallback (Routes), AdStats and JourneyStore call it. */
object Api {
    val baseUrl: String get() = ApiClient.baseUrl
    /** The parsed answer, an object or an array. */
    suspend fun get(path: String, params: Map<String, Any?> = emptyMap()): Any? = ApiClient.request(path, params)
    suspend fun postJsonObject(path: String, body: JSONObject): JSONObject = ApiClient.postJsonObject(path, body)
    suspend fun fetchObject(path: String, params: Map<String, Any?> = emptyMap(), auth: Boolean = false): JSONObject =
        ApiClient.fetchObject(path, params, auth)
}

/** AppData's JSON readers and its "seen" lock, as MapUtils callers name them. */
object MapUtils {
    val seenLock: Any get() = AppData.lock
    fun optObjectList(json: JSONObject?, key: String): List<JSONObject> = AppData.optObjectList(json, key)
    fun optStringValue(json: JSONObject?, key: String): String = AppData.optStringOrEmpty(json, key)
}

/** NetworkMonitor as BackgroundWork's reachability checks name it. */
object Connectivity {
    suspend fun checkOffline(): Boolean = NetworkMonitor.checkOffline()
    fun reset() = NetworkMonitor.resetStatus()
    val onlineState get() = NetworkMonitor.onlineFlow
    fun onConnectionModeChanged(type: ConnectionType) = NetworkMonitor.setConnectionType(type)
    val networkAvailable: Boolean get() = NetworkMonitor.networkAvailable
    var lastNetworkChange: Long by NetworkMonitor::lastNetworkChange
    val lastUpdate: MutableSharedFlow<Long> get() = NetworkMonitor.lastUpdateFlow
    /** Offline for good: keep retrying in the background until the site answers. */
    fun finishCheck() = NetworkMonitor.ensureRefreshJob()
}

/** R8's name of MutableSharedFlow.tryEmit (Connectivity.lastUpdate.q(time)). */
internal fun <T> MutableSharedFlow<T>.q(value: T): Boolean = tryEmit(value)

/** The backend probe and the refresh NetworkMonitor runs when the site answers again. */
object TavsRepository {
    /**
     * The site answers at all (any answer, even an error, counts). The probe goes to the HTTP client itself: through
     * ApiClient.request, a failed probe would start another connectivity check, and that one two more probes.
     */
    suspend fun isFeedAlive(): Boolean =
        try { ApiClient.http.newCall(Request.Builder().url(ApiClient.buildUrl("roax/v1/app/config", emptyMap())).cacheControl(CacheControl.FORCE_NETWORK).build()).execute().close(); true } catch (e: IOException) { false }

    /** Reloads the front page through FeedStore, so its cached copy is fresh again; failures are ignored. */
    suspend fun refresh() {
        try { FeedStore.fetchWithOfflineFallback("roax/v1/app/home", forceRefresh = true) } catch (e: Exception) { }
    }
}

/** Stories loaded ahead for quick opening (PostLoader), keyed by post id; cleared on sign-out. */
object CacheMap {
    val cache = ConcurrentHashMap<Int, CacheEntry>()
    val map: MutableMap<Int, CacheEntry> get() = cache
    /** Post ids being loaded now. */
    val loading: MutableSet<Int> = ConcurrentHashMap.newKeySet()
    var clock: () -> Long = { System.currentTimeMillis() }
}

// Short JSON readers some callers import from app.news.

fun JSONObject.str(key: String): String = AppData.optStringOrEmpty(this, key)

fun JSONArray.objects(): List<JSONObject> = AppData.toObjectList(this)

fun stringOf(json: JSONObject?, key: String): String = AppData.optStringOrEmpty(json, key)

fun objectOf(json: JSONObject?, key: String): JSONObject? = AppData.optObject(json, key)

fun parseFonts(json: JSONObject?): SiteFonts = AppData.parseFonts(json)
