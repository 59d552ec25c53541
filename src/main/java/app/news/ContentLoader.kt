/*
 * Sends requests through the shared HTTP client, parses the replies as JSON, and caches static
 * assets on disk. fetchBody turns any failure into an ApiException: a lost connection gives code 0
 * "offline" and starts a background network check, and an error status gives the status code with
 * the best message it can find. Certain 401 codes also clear the stored session. cacheImage writes
 * each download to a ".part" file and renames it only once it is complete, then records the name
 * in the prefetcher's file index. Small helpers count article words, show the banner, set the
 * secure-window flag and report elapsed time.
 */
package app.news

import android.app.Activity
import android.view.WindowManager
import app.feed.BannerState
import app.feed.FeedContent
import app.feed.LoadedScreen
import app.feed.ScreenState
import app.feed.SecureScreens
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Locale
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import p0.a
import p0.b
import p0.c
import p0.d
import p0.e
import p0.g
import p0.h
import p0.l
import p0.m
import p0.p
import p0.s
import p0.t
import g1.b

internal suspend fun fetchBody(request: r8.n_2): Any {
    // An IOException means no response arrived, so a network check starts in the background and
    // the call fails at once with code 0.
    val resp = try { ApiClient.http.b(request).e() } catch (e: IOException) {
        AppScope.launch { NetworkMonitor.check() }
        throw ApiException(0, "offline", "You’re offline. Check your connection and try again.", null)
    }
    val code = resp.i
    // Any reply with a non-null m while the monitor reads offline switches it back to online.
    if (resp.m != null && !NetworkMonitor.online.value) NetworkMonitor.markOnline()
    return resp.use {
        val text = resp.l?.let { b ->
            b.i().use { source ->
                val charset = b.d()?.a(Charsets.UTF_8) ?: Charsets.UTF_8
                source.Q(sa.b_2.r(source, charset))
            }
        }
        // Bodies that are not valid JSON are treated as empty.
        val root: Any? = try {
            (text ?: "").trim().let { t ->
                when {
                    // Only text starting with "{" or "[" is parsed, so a body such as "OK" yields
                    // null.
                    t.startsWith("{") -> JSONObject(t)
                    t.startsWith("[") -> JSONArray(t)
                    else -> null
                }
            }
        } catch (e: Exception) { null }
        // A response that d() rejects always throws, whether or not its body parsed.
        if (!resp.d()) {
            val obj = root as? JSONObject
            // Only a 401 that carries one of these two codes, sent while a token is stored, ends
            // the session; the counter is incremented rather than set, so each expiry produces a
            // new value.
            if (code == 401 && SessionStore.token != null) {
                val codeStr = obj?.optString("code")
                if (codeStr != null && codeStr in setOf("roax_auth", "rest_not_logged_in")) {
                    SessionStore.clear(); SessionStore.sessionExpiredCount.value = SessionStore.sessionExpiredCount.value + 1
                }
            }
            val apiCode = obj?.optString("code") ?: ""
            // The message comes from errorMessage first, then from a non-blank server "message",
            // then from the status; for example, a 503 with an empty body gives the "having
            // trouble" text.
            val message = ApiClient.errorMessage(apiCode, code)
                ?: (obj?.optString("message")?.takeIf { it.isNotBlank() })
                ?: when {
                    code == 429 -> "Too many attempts. Try again in a few minutes."
                    code in 500..599 -> "Brightline Digest is having trouble right now. Please try again shortly."
                    else -> "Something went wrong. Please try again."
                }
            throw ApiException(code, apiCode, message, obj?.optJSONObject("data"))
        }
        // A successful response whose body did not parse returns an empty JSONObject.
        root ?: JSONObject()
    }
}

internal fun cacheImage(url: String): File? {
    // Plain http URLs are accepted only when the API base URL is itself http.
    if (!AssetPrefetcher.isEnabled() || !(url.startsWith("https://") || (ApiClient.baseUrl.startsWith("http://") && url.startsWith("http://")))) return null
    val existing = File(AssetPrefetcher.dir, AssetPrefetcher.fileName(url))
    // An asset already on disk is returned without any network request.
    if (existing.exists()) return existing
    return try {
        val req = e6.k_2()
        req.p(url)
        req.h(ra.g_2.n)
        val resp = ApiClient.http.b(req.g()).e()
        resp.use {
            val ct = (resp.header("Content-Type") ?: "").lowercase(Locale.ROOT)
            // Scripts served from the site's own theme folder.
            val isThemeScript = if (ct.contains("javascript")) {
                val parsed = try { ra.r_2().apply { d(null, url) }.b() } catch (e: IllegalArgumentException) { null }
                if (parsed != null) {
                    val base = try { ra.r_2().apply { d(null, ApiClient.baseUrl) }.b() } catch (e: IllegalArgumentException) { null }
                    // The script must match the base URL's d part, and its path must contain the
                    // theme folder and end in ".js".
                    parsed.d == base?.d && parsed.b().contains("/wp-content/themes/") && parsed.b().endsWith(".js")
                } else false
            } else false
            val cacheable = ct.startsWith("image/") || ct.startsWith("text/css") || ct.startsWith("font/") ||
                ct.contains("font") || ct.contains("octet-stream") || isThemeScript
            // An unknown length reads as -1 and passes the size check, so the limit is also
            // enforced while streaming.
            val len = resp.l?.c() ?: -1L
            // Only static assets of at most 12 MiB are cached.
            if (!resp.d() || !cacheable || len > 12582912) return@use null
            // Writing to ".part" first keeps a truncated file off the final name, which the
            // exists() check would otherwise return.
            val part = File(AssetPrefetcher.dir, AssetPrefetcher.fileName(url) + ".part")
            var written = 0L
            var tooLarge = false
            val input = resp.l!!.i().R()
            input.use {
                FileOutputStream(part).use { out ->
                    val buf = ByteArray(16384)
                    while (true) {
                        val n = input.read(buf); if (n < 0) break
                        written += n
                        // The stream is closed before the delete, and the method then returns
                        // null.
                        if (written > 12582912) { out.close(); part.delete(); tooLarge = true; break }
                        out.write(buf, 0, n)
                    }
                }
            }
            if (tooLarge) return@use null
            val dest = File(AssetPrefetcher.dir, AssetPrefetcher.fileName(url))
            part.renameTo(dest)
            // The index is updated only when cacheKey yields a key.
            AssetPrefetcher.cacheKey(url)?.let { AssetPrefetcher.fileIndex[it] = dest.name }
            dest
        }
    } catch (e: Exception) { null }
}

fun Article.countWords(): Int {
    // The backreference makes a removed block end at its own closing tag.
    val t = content
        .replace("<(script|style|figure|figcaption)[\\s\\S]*?</\\1>".toRegex(RegexOption.IGNORE_CASE), " ")
        .replace(Regex("<[^>]+>"), " ")
        .replace(Regex("&[#a-zA-Z0-9]+;"), " ")
    // "<p>Hi &amp; bye</p>" counts 2, because tokens without a letter or digit are skipped.
    return t.split(Regex("\\s+")).count { w -> w.any { it.isLetterOrDigit() } }
}

/**
 * The lock is the list itself, so this only excludes code that synchronizes on the same list.
 */
internal fun <T> MutableList<T>.clearList() { synchronized(this) { clear() } }

/**
 * Nothing is reported until startedAt is positive; a start 5 ms ago reports 6.
 */
private fun p0.z0_2.reportElapsed() { val p = FeedContent.startedAt; if (p > 0) g(System.currentTimeMillis() - p + 1) }

/**
 * Any state other than LoadedScreen shows the banner, and nothing here hides it.
 */
private fun updateBanner(state: ScreenState) { if (state !is LoadedScreen) BannerState.visible.value = true }

// FLAG_SECURE blocks screenshots and screen recording of the window.
private fun applySecureFlag(act: Activity?) {
    if (act == null) return
    // The flag is set while any secure screen is counted and capture is not allowed; otherwise it
    // is cleared.
    if (SecureScreens.count > 0 && !CaptureState.allowed.value) act.window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
    else act.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
}

/**
 * Exceptions thrown by b() are swallowed.
 */
private fun callQuietly(target: g1.o_2) { try { target.b() } catch (e: Exception) {} }
