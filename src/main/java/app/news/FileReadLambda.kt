// The app's merged download lambda of package app.news that ThumbnailPrefetch starts (kind 1): one asset download under a shared permit.
package app.news

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit

/** Kind 1: downloads [url] into the asset cache while holding one of [permits]; the result is the cached file or null. */
class FileReadCoroutine(
    private val permits: Semaphore,
    private val url: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind) {
        1 -> permits.withPermit { AssetPrefetcher.downloadToCache(url) }
        else -> throw IllegalStateException("kind $kind")
    }
}
