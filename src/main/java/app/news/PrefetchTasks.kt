// The app's R8-merged suspend lambdas of the offline page prefetch (androidx.lifecycle.k0_2 kind 5), written from that caller.
package app.news

import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit

/**
 * Kind 0 (the only kind built): under the shared semaphore, downloads one stylesheet page to the
 * cache and returns the asset links its url() entries name, resolved against the page's own URL.
 * A page that can't be fetched gives no links. k0_2 kind 5 flattens the lists it gets back.
 */
class LinkScanTask(val semaphore: Semaphore, val url: String, val unused: Any?, val kind: Int) : suspend (Any?) -> Any? {
    override suspend fun invoke(scope: Any?): Any? = semaphore.withPermit {
        val file = AssetPrefetcher.downloadToCache(url) ?: return@withPermit emptyList<String>()
        try {
            AssetPrefetcher.resolveCssUrls(file.readText(), url)
        } catch (e: Exception) {
            emptyList<String>()
        }
    }
}

/** Downloads one link to the asset cache under the shared semaphore; the cached file (or null) is the result. */
class PrefetchTask(val semaphore: Semaphore, val url: String, val unused: Any?) : suspend (Any?) -> Any? {
    override suspend fun invoke(scope: Any?): Any? = semaphore.withPermit {
        AssetPrefetcher.downloadToCache(url)
    }
}
