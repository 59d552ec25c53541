// DownloadAllWorker's call `ThumbnailPrefetch(items)` inside coroutineScope, joined to the decompiled suspend lambda (mode 0).
package app.background

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** Downloads the "image.thumb" of every story stub into the asset cache, four at a time, and waits for all of them. */
suspend fun CoroutineScope.ThumbnailPrefetch(items: List<*>): Any? =
    suspendCoroutineUninterceptedOrReturn { cont -> ThumbnailPrefetch(items, null, 0).invoke(this, cont) }
