// Made-up names of package download for kotlinx.coroutines' Semaphore (SemaphoreKt and SemaphoreImpl), joined to the real library.
package download

import kotlinx.coroutines.sync.Semaphore

/** SemaphoreImpl(permits, 0), as Semaphore(permits) makes it. */
fun Downloader(permits: Int): Semaphore = Semaphore(permits)

/** SemaphoreKt's statics; the decompiled code reads one only to start the class. Its segment size, default 16. */
object DownloadDefaults {
    val capacity: Int = System.getProperty("kotlinx.coroutines.semaphore.segmentSize")?.toIntOrNull() ?: 16
}
