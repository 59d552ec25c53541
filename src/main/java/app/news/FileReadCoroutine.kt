package app.news

import java.io.File
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/** Downloads [url] into the cache while holding [get] and resolves the URLs in the CSS it contains. */
suspend fun loadCss(get: Mutex, url: String): List<String> = get.withLock {
    // A failed download yields an empty list instead of null, and the CSS is read while the lock
    // is still held.
    AssetPrefetcher.downloadToCache(url)?.let { AssetPrefetcher.resolveCssUrls(it.readText(), url) } ?: emptyList()
}

/** Downloads [url] into the cache while holding [get]. */
suspend fun loadCachedFile(get: Mutex, url: String): File? = get.withLock { AssetPrefetcher.downloadToCache(url) }
