/*
 * Downloads the images, stylesheets and fonts that page and story JSON refer to into cacheDir, and
 * finds them again by URL. cacheDir must be assigned first, and every entry point returns early
 * until it is. Cache files are named by a hash of the full URL. fileNamesByUrl maps a canonical
 * image key to a file name, so resized variants of one image can reuse one file, and it is written
 * to families.json after each prefetch. URLs are gathered from HTML attributes, JSON fields and
 * CSS url() references, then fetched through cacheImage, and story prefetching then trims the
 * cache by recency.
 */
package app.news

import java.io.File
import java.security.MessageDigest
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import org.json.JSONObject

internal object AssetPrefetcher {
    /**
     * Maps a canonical image key (see canonicalImageUrl) to a cache file name. findCachedFile
     * reads it and trimCache prunes it.
     */
    val fileNamesByUrl = ConcurrentHashMap<String, String>()
    lateinit var cacheDir: File

    fun isCacheReady(): Boolean = ::cacheDir.isInitialized

    // The names the downloader (cacheImage in ContentLoader.kt) and the offline screen use for the members here.
    val dir: File get() = cacheDir
    val fileIndex get() = fileNamesByUrl
    fun isEnabled(): Boolean = isCacheReady()
    fun fileName(url: String): String = sha256Name(url)
    fun cacheKey(url: String): String? = canonicalImageUrl(url)

    private fun sha256Name(url: String): String {
        val digest = MessageDigest.getInstance("SHA-256")
        // Keeps the first 16 of the 32 digest bytes as hex, giving a 32-character lowercase name,
        // which is the pattern trimCache treats as a cache file.
        return digest.digest(url.toByteArray(Charsets.UTF_8)).take(16)
            .joinToString("") { "%02x".format(Locale.ROOT, it) }
    }

    private fun saveFamilyIndex() {
        try {
            File(cacheDir, "families.json").writeText(JSONObject(fileNamesByUrl as Map<*, *>).toString())
        } catch (_: Exception) {
        }
    }

    fun mimeTypeFor(file: File, url: String): String {
        // Matches on the URL before any query, ignoring case. For example, "a.WOFF2?v=3" gives
        // font/woff2, and any unlisted suffix, .jpg included, falls through to image/jpeg.
        return when (val ext = url.substringBefore('?').lowercase(Locale.ROOT)) {
            else -> when {
                ext.endsWith(".png") -> "image/png"
                ext.endsWith(".webp") -> "image/webp"
                ext.endsWith(".gif") -> "image/gif"
                ext.endsWith(".avif") -> "image/avif"
                ext.endsWith(".svg") -> "image/svg+xml"
                ext.endsWith(".css") -> "text/css"
                ext.endsWith(".js") -> "text/javascript"
                ext.endsWith(".woff2") -> "font/woff2"
                ext.endsWith(".woff") -> "font/woff"
                ext.endsWith(".ttf") -> "font/ttf"
                ext.endsWith(".otf") -> "font/otf"
                else -> "image/jpeg"
            }
        }
    }

    /**
     * URLs taken from HTML attributes carry "&" escaped as "&amp;" or "&#038;".
     */
    private fun unescapeAmp(s: String): String = s.replace("&amp;", "&").replace("&#038;", "&")

    fun resolveCssUrls(css: String, base: String): List<String> {
        val baseUrl = base.toHttpUrlOrNull() ?: return emptyList()
        return Regex("""url\(\s*['"]?([^'")]+)['"]?\s*\)""").findAll(css)
            .map { match ->
                runCatching {
                    baseUrl.resolve(match.groupValues[1])?.toString()
                }.getOrNull().orEmpty()
            }
            .filter { it.isNotEmpty() }
            .distinct()
            .toList()
    }

    suspend fun downloadToCache(url: String): File? = withContext(Dispatchers.IO) {
        cacheImage(url)
    }

    // Strips "-WxH" and "-scaled" suffixes so resized variants of an image share one key.
    private fun canonicalImageUrl(url: String): String? {
        // The key is host plus path, without scheme, port or query, and paths without an image
        // extension give null. For example, /p/photo-1024x768.jpg becomes host/p/photo.jpg. The
        // size suffix goes first and only when it sits right before the extension, so
        // photo-1024x768-scaled.jpg becomes photo-1024x768.jpg.
        val u = url.toHttpUrlOrNull() ?: return null
        val p = u.encodedPath
        if (!Regex("""\.(jpe?g|png|webp|avif|gif)$""", RegexOption.IGNORE_CASE).containsMatchIn(p)) return null
        val o = p.replace(Regex("""-(\d{2,5})x(\d{2,5})(?=\.[a-zA-Z]+$)"""), "")
        val x = o.replace(Regex("""-scaled(?=\.[a-zA-Z]+$)"""), "")
        return u.host + x
    }

    fun findCachedFile(url: String): File? {
        if (!isCacheReady() || !url.startsWith("http")) return null
        val direct = File(cacheDir, sha256Name(url))
        // An exact hit refreshes the modification time, so trimCache, which keeps the newest
        // files, counts it as recently used. The canonical fallback below does not refresh it.
        if (direct.exists()) {
            direct.setLastModified(System.currentTimeMillis())
            return direct
        }
        val canon = canonicalImageUrl(url) ?: return null
        val saved = fileNamesByUrl[canon] ?: return null
        val f = File(cacheDir, saved)
        return if (f.exists()) f else null
    }

    suspend fun prefetchPageResources(page: JSONObject?) {
        if (!isCacheReady() || page == null) return
        val html = page.optStringOrEmpty("html")
        val assets = linkedSetOf<String>()
        Regex("""data-stage(?:-js)?="([^"]+)"""").findAll(html).forEach { m ->
            assets += unescapeAmp(m.groupValues[1])
        }
        // Stylesheets are fetched one at a time before the asset loop, because the url() targets
        // inside them are only known once their text is on disk.
        val fontCss = page.optJSONArray("links").optStringArray() +
            (page.optObject("fonts")?.optJSONArray("links")).optStringArray()
        for (url in fontCss) {
            val f = downloadToCache(url) ?: continue
            assets += resolveCssUrls(f.readText(), url)
        }
        val fontsCss = page.optObject("fonts")?.optStringOrEmpty("css").orEmpty()
        // Inline font CSS has no URL of its own, so its references resolve against the API base.
        assets += resolveCssUrls(fontsCss, ApiClient.baseUrl + "/")
        for (asset in assets) downloadToCache(asset)
        saveFamilyIndex()
    }

    suspend fun prefetchStoryImages(story: JSONObject) {
        if (!isCacheReady()) return
        val set = linkedSetOf<String>()
        story.optObject("image")?.let { img ->
            for (k in listOf("wide", "card", "thumb")) {
                img.optStringOrEmpty(k).takeIf { it.isNotBlank() }?.let { set += it }
            }
        }
        val html = story.optStringOrEmpty("html")
        Regex("""<img\b[^>]*?\ssrc=["']([^"']+)["']""").findAll(html).forEach { m ->
            set += unescapeAmp(m.groupValues[1])
        }
        Regex("""\ssrcset=["']([^"']+)["']""").findAll(html).forEach { m ->
            val candidates = m.groupValues[1].split(',').mapNotNull { part ->
                val p = part.trim().split(Regex("""\s+"""))
                val src = p.getOrNull(0) ?: return@mapNotNull null
                val w = p.getOrNull(1)?.removeSuffix("w")?.toIntOrNull() ?: 0
                src to w
            }
            // Takes the narrowest candidate between 700 and 1400 wide, or else the widest. For
            // example, "a.jpg 480w, b.jpg 800w, c.jpg 1200w" picks b.jpg, and "a.jpg 480w, d.jpg
            // 2000w" picks d.jpg. A candidate with no w descriptor counts as 0.
            candidates.filter { it.second in 700..1400 }.minByOrNull { it.second }?.let { (src, _) ->
                set += unescapeAmp(src)
            } ?: candidates.maxByOrNull { it.second }?.let { (src, _) ->
                set += unescapeAmp(src)
            }
        }
        story.optObject("ads")?.optObject("end")?.optStringOrEmpty("img")?.takeIf { it.isNotBlank() }?.let { set += it }
        story.optObject("author")?.optStringOrEmpty("avatar")?.takeIf { it.isNotBlank() }?.let { set += it }
        story.optJSONArray("authors")?.toObjectList()?.forEach { a ->
            a.optStringOrEmpty("avatar").takeIf { it.isNotBlank() }?.let { set += it }
        }

        val cssLinks = story.optJSONArray("css").optStringArray() +
            (story.optObject("fonts")?.optJSONArray("links")).optStringArray()
        val fontsCss = story.optObject("fonts")?.optStringOrEmpty("css") ?: ""
        // coroutineScope waits for every launched download, so the index save and trim below run
        // only after all of them finish.
        coroutineScope {
            for (url in cssLinks) {
                val css = downloadToCache(url) ?: continue
                set += resolveCssUrls(css.readText(), url)
            }
            set += resolveCssUrls(fontsCss, ApiClient.baseUrl + "/")
            for (asset in set) launch { downloadToCache(asset) }
        }

        saveFamilyIndex()
        trimCache()
    }

    private fun trimCache() {
        // The budget is 1536 MiB (1,610,612,736 bytes). Only hash-named files count toward it.
        val max = 1536L * 1024 * 1024
        val files = cacheDir.listFiles { f ->
            f.isFile &&
                f.name != "families.json" &&
                !f.name.endsWith(".tmp") &&
                (f.name.matches(Regex("""[a-f0-9]{32}""")) ||
                    f.name.matches(Regex("""r[a-f0-9]{31}""")))
        }?.map { it to it.lastModified() }?.sortedByDescending { it.second }?.map { it.first } ?: return
        var bytes = 0L
        // Walks the files newest first with a running total that includes deleted files. Once the
        // total passes the budget, the file that crosses it and every older file are deleted. For
        // example, files of 1000, 500 and 100 MiB, newest first, keep the first two and delete the
        // third.
        for (f in files) {
            bytes += f.length()
            if (bytes > max) f.delete()
        }
        val kept = files.filter { it.exists() }
        val keptNames = kept.map { it.name }.toSet()
        fileNamesByUrl.entries.removeIf { it.value !in keptNames }
        saveFamilyIndex()
    }
}
