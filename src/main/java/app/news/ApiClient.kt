/*
 * Wraps the site's REST API in suspend calls that build a URL, run an OkHttp request through
 * fetchBody on the IO dispatcher, and return parsed JSON. Reads go through request, which sets
 * cache control and, for anonymous non-app paths, falls back to the HTTP cache after a network
 * error. Writes go through send, which always forces the network and wraps answers that are not
 * objects under "items". postForm, postJsonObject, uploadFile and submitTip differ only in how
 * they build the body. The aliases at the end map other call names onto these same methods.
 */
package app.news

import android.content.Context
import android.os.Build
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.CacheControl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener

// HTTP access to the site's REST API (`/wp-json`) over OkHttp.
object ApiClient {

    var appContext: Context? = null
    /**
     * Read through http, which throws while this is still null, so it must be assigned before that
     * getter is used.
     */
    var client: OkHttpClient? = null

    // The site; the system property roax.base (e.g. http://127.0.0.1:8080 for stubs/NewsServer.java) overrides it.
    @JvmField val baseUrl: String = (System.getProperty("roax.base") ?: "https://northfieldtimes.example").trimEnd('/')
    /**
     * Built once when the object initializes, from the device's OS release and model.
     */
    val userAgent = "NorthfieldTimesApp/1.13.1 " +
        "(Android ${Build.VERSION.RELEASE}; ${Build.MODEL})"

    /**
     * Passes idempotent = true, so the request forces the network; any answer that is not a
     * JSONArray, including null, becomes an empty array.
     */
    public suspend fun fetchArray(path: String, params: Map<String, Any?> = emptyMap()): JSONArray =
        (request(path, params, idempotent = true) as? JSONArray) ?: JSONArray()

    /**
     * Sends the body {}, because postForm serializes its empty map as an empty object.
     */
    public suspend fun postJson(path: String): JSONObject =
        postForm(path, emptyMap())

    /**
     * Recursively turns maps into JSONObject, with keys made by string templates so a null key
     * becomes "null", and lists into JSONArray. null becomes JSONObject.NULL, so JSONObject.put
     * keeps the key instead of dropping it. Other values pass through unchanged; for example,
     * mapOf("a" to listOf(1, null)) becomes {"a":[1,null]}.
     */
    private fun Any?.toJsonValue(): Any = when (val v = this) {
        null -> JSONObject.NULL
        is Map<*, *> -> JSONObject().apply {
            v.forEach { (k, value) -> put("$k", value.toJsonValue()) }
        }
        is List<*> -> JSONArray().apply {
            v.forEach { put(it.toJsonValue()) }
        }
        else -> v
    }

    /** Multipart POST with one file part. */
    public suspend fun uploadFile(path: String, field: String, file: File, mediaType: String): JSONObject {
        // The whole file is read into memory before the request is built, and the part takes the
        // file's own name as its filename.
        val body = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart(
                field,
                file.name,
                file.readBytes().toRequestBody(mediaType.toMediaType()),
            )
            .build()
        return send("POST", path, body)
    }

    /**
     * Paths starting with "http" are used as given. Others are joined under baseUrl/wp-json with
     * their leading slashes trimmed, so "/wp/v2/posts" becomes baseUrl + "/wp-json/wp/v2/posts".
     * Null values, and values whose string form is empty, add no query parameter.
     */
    internal fun buildUrl(path: String, params: Map<String, Any?>): String {
        val fullPath = if (path.startsWith("http")) path else "$baseUrl/wp-json/${path.trimStart('/')}"
        val httpUrl = fullPath.toHttpUrl().newBuilder()
        params.forEach { (key, value) ->
            value?.toString()?.takeIf { it.isNotEmpty() }?.let { httpUrl.addQueryParameter(key, it) }
        }
        // App API paths (except search) carry the current in-app language
        // unless the caller already set `rxlang`.
        if (!path.startsWith("http") && path.startsWith("roax/v1/app/") &&
            !path.startsWith("roax/v1/app/search") && !params.containsKey("rxlang")
        ) {
            // Nothing is added when the current language name is null.
            LanguageSettings.currentLanguageName()?.let {
                httpUrl.addQueryParameter("rxlang", it)
            }
        }
        return httpUrl.build().toString()
    }

    /**
     * The request forces the network when idempotent is true or a session token exists; otherwise
     * OkHttp's default cache policy applies. The cache fallback is skipped for non-network errors,
     * for signed-in users and for app paths, so those rethrow at once. Only ApiException is
     * caught, so any other exception passes straight up.
     */
    suspend fun request(path: String, params: Map<String, Any?>, idempotent: Boolean = false): Any? {
        // A public read that fails for lack of network is retried from the
        // HTTP cache; if that fails too, the original error is thrown.
        try {
            val req = Request.Builder()
                .url(buildUrl(path, params))

            if (idempotent || SessionStore.token != null) {
                req.cacheControl(CacheControl.FORCE_NETWORK)
            }

            val httpRequest = req.build()
            // fetchBody runs on the IO dispatcher, not on the caller's.
            return withContext(Dispatchers.IO) {
                fetchBody(httpRequest)
            }
        } catch (networkError: ApiException) {
            if (!networkError.isNetworkError ||
                SessionStore.token != null ||
                path.startsWith("roax/v1/app/")
            ) throw networkError
            try {
                val req = Request.Builder()
                    .url(buildUrl(path, params))
                    .cacheControl(CacheControl.FORCE_CACHE) // cached responses only
                val httpRequest = req.build()
                return withContext(Dispatchers.IO) {
                    fetchBody(httpRequest)
                }
            } catch (cacheError: ApiException) {
                throw networkError
            }
        }
    }

    /**
     * A null answer or one that is not an object becomes an empty JSONObject, so callers cannot
     * tell an empty object from an array answer.
     */
    suspend fun fetchObject(
        path: String,
        params: Map<String, Any?> = emptyMap(),
        idempotent: Boolean = false,
    ): JSONObject =
        (request(path, params, idempotent) as? JSONObject) ?: JSONObject()

    /** A GET that answers an object (an empty one when the answer is not an object). */
    suspend fun getObject(path: String, params: Map<String, Any?> = emptyMap()): JSONObject = fetchObject(path, params)

    /** A read for FeedStore: the parsed answer, an empty object when the body is empty. */
    suspend fun fetch(path: String, params: Map<String, Any?>, forceRefresh: Boolean): Any =
        request(path, params, forceRefresh) ?: JSONObject()

    /**
     * Each value goes through toJsonValue, so nested maps and lists become nested JSON.
     */
    suspend fun postForm(path: String, params: Map<String, Any?>): JSONObject {
        // Params are sent as a JSON body.
        val json = JSONObject()
        params.forEach { (k, v) -> json.put(k, v.toJsonValue()) }
        return send("POST", path, json.toString().toRequestBody(jsonType))
    }

    suspend fun postJsonObject(path: String, body: JSONObject): JSONObject =
        send("POST", path, body.toString().toRequestBody(jsonType))

    /**
     * No query params are passed, so buildUrl adds only rxlang for app paths. FORCE_NETWORK keeps
     * writes from being answered from the cache. A null result gives an empty object, because
     * JSONObject.put with a null value stores nothing.
     */
    suspend fun send(method: String, path: String, body: RequestBody?): JSONObject {
        val req = Request.Builder()
            .url(buildUrl(path, emptyMap()))
            .method(method, body)
            .cacheControl(CacheControl.FORCE_NETWORK)

        val httpRequest = req.build()
        val result = withContext(Dispatchers.IO) {
            fetchBody(httpRequest)
        }
        // Responses that are not objects are wrapped as { "items": ... }.
        return (result as? JSONObject) ?: JSONObject().put("items", result)
    }

    /**
     * Text fields are added before files. Each file becomes a "files[]" part read fully into
     * memory, and everything is posted to the tips form route.
     */
    suspend fun submitTip(files: ArrayList<Pair<File, String>>, fields: Map<String, String>): JSONObject {
        val body = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
        fields.forEach { (name, value) ->
            body.addFormDataPart(name, value)
        }
        files.forEach { (file, mediaType) ->
            body.addFormDataPart(
                "files[]",
                file.name,
                file.readBytes().toRequestBody(mediaType.toMediaType())
            )
        }
        return send("POST", "roax/v1/forms/tips", body.build())
    }

    /**
     * Maps a REST error code and an HTTP status to user-facing text, or to null. Known codes win
     * over the status. ("rest_no_route", 500) gives the not-available text, ("rest_other", 503)
     * and ("", 502) give the trouble text, and ("x", 400) gives null.
     */
    fun errorMessage(code: String, status: Int): String? {
        val friendly = when (code) {
            "rest_no_route" -> "This part of Northfield Times isn’t available yet. Please try again later."
            "rest_not_logged_in", "rest_cookie_invalid_nonce" -> "Please sign in again."
            "rest_forbidden", "rest_cannot_read", "rest_forbidden_context" -> "You don’t have access to this."
            "rest_post_invalid_id", "rest_term_invalid", "rest_user_invalid_id",
            "rest_post_invalid_page_number" -> "We couldn’t find this. It may have been moved or removed."
            "rest_invalid_param", "rest_missing_callback_param" -> "Please check what you entered and try again."
            else -> when {
                // Other REST codes get a generic message.
                code.startsWith("rest_") || code == "invalid_json" ->
                    if (status in 500..599) {
                        "Northfield Times is having trouble right now. Please try again shortly."
                    } else {
                        "Something went wrong. Please try again."
                    }
                // Only an empty code reaches this; a non-REST code with a 5xx status still yields
                // null.
                status in 500..599 && code.isEmpty() -> {
                    "Northfield Times is having trouble right now. Please try again shortly."
                }
                else -> null
            }
        }
        return friendly
    }

    /**
     * Initialized along with the object, so it is set before any method that reads it can be
     * called.
     */
    private val jsonType = "application/json; charset=utf-8".toMediaType()

    // ---- The same calls under the other names callers use ----
    val instance: ApiClient get() = this
    /**
     * Throws NullPointerException if client has not been assigned.
     */
    val http: OkHttpClient get() = client!!
    suspend fun get(path: String, params: Map<String, Any?> = emptyMap()): JSONObject = getObject(path, params)
    suspend fun getJson(path: String, params: Map<String, Any?>, idempotent: Boolean): JSONObject = fetchObject(path, params, idempotent)
    /**
     * bypassCache is passed as idempotent, so true forces the network.
     */
    suspend fun fetchJson(path: String, params: Map<String, Any?> = emptyMap(), bypassCache: Boolean = false): Any? = request(path, params, bypassCache)
    suspend fun post(path: String, params: Map<String, Any?>): JSONObject = postForm(path, params)
    /**
     * Unlike postJson(path), which sends an empty object, this overload sends params.
     */
    suspend fun postJson(path: String, params: Map<String, Any?>): JSONObject = postForm(path, params)
    /** A write posted as a form, answering {"id", "on"}-style results (HiddenItemStore). */
    suspend fun send(path: String, params: Map<String, Any?>): JSONObject = postForm(path, params)
    fun getString(json: JSONObject?, key: String): String = AppData.optStringOrEmpty(json, key)

    // Decompiled state machines call these with their own continuation.
    @Suppress("UNCHECKED_CAST") @JvmName("postWith")
    fun post(path: String, params: Map<String, Any?>, continuation: Continuation<*>): Any? =
        suspend { postForm(path, params) }.startCoroutineUninterceptedOrReturn(continuation as Continuation<JSONObject>)
    /**
     * Starts the suspend call with the caller's continuation. The return value is either the
     * result or the COROUTINE_SUSPENDED marker, in which case the continuation is resumed later
     * with the result.
     */
    @Suppress("UNCHECKED_CAST") @JvmName("requestWith")
    fun request(path: String, params: Map<String, Any?>, idempotent: Boolean, continuation: Continuation<*>): Any? =
        suspend { request(path, params, idempotent) }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
}
