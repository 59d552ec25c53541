package app.background

import app.news.AssetPrefetcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import org.json.JSONObject

/**
 * The thumbnail pass of "Download all" (mode 0 of the decompiled lambda in ThumbnailPrefetch.kt,
 * written as plain Kotlin): downloads the "image.thumb" of every story stub into the asset cache,
 * four at a time, and waits for all of them. Stubs without a thumb add nothing.
 */
suspend fun CoroutineScope.ThumbnailPrefetch(items: List<Map.Entry<Int, JSONObject>>) {
    val downloader = Semaphore(4)
    items.mapNotNull { it.value.optJSONObject("image")?.optString("thumb")?.takeIf { url -> url.isNotBlank() } }
        .map { url -> async { downloader.withPermit { AssetPrefetcher.downloadToCache(url) } } }
        .awaitAll()
}
