/*
 * Downloads one post from the feed, prefetches its images and caches it, as one of several
 * concurrent runs that share a semaphore, stop and low-storage flags, and done/fail counters
 * guarded by one mutex. Each run records its outcome in the counters and then reports stage
 * "stories" progress to the worker.
 */
package app.background

import android.content.Context
import androidx.work.workDataOf
import app.news.ApiException
import app.news.AssetPrefetcher
import app.news.FeedStore
import app.news.StoryCache
import com.norlator.app.work.DownloadAllWorker
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withLock
import org.json.JSONObject
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref

class StoryDownloadCoroutine(
    private val downloader: Semaphore,
    private val worker: DownloadAllWorker,
    private val stopped: AtomicBoolean,
    private val lowStorage: AtomicBoolean,
    private val context: Context,
    private val postId: Int?,
    private val lockHandle: Mutex,
    private val doneCounter: Ref.IntRef,
    private val failCounter: Ref.IntRef,
    private val total: Int
) {
    suspend fun invoke() {
            // The permit is taken before any check, so the semaphore limits how many runs proceed
            // at once, and the finally block releases it on every path, early returns included.
            downloader.acquire()
            try {
                if (worker.isStopped) return
                if (stopped.get()) return
                if (lowStorage.get()) return
                // Stop once less than 200 MB of storage is free
                if (context.filesDir.usableSpace < 200L * 1024 * 1024) {
                    // Setting the shared flag makes every later run return at the check above
                    // without querying disk space again.
                    lowStorage.set(true)
                    return
                }

                try {
                    val post = FeedStore.fetchWithOfflineFallback("roax/v1/app/post/$postId", emptyMap(), true) as JSONObject
                    AssetPrefetcher.prefetchStoryImages(post)
                    StoryCache.write(context, postId!!, post)
                    lockHandle.withLock { doneCounter.element++ }
                } catch (e: ApiException) {
                    if (e.isFatal()) {
                        // A fatal error sets the shared stop flag so that remaining runs return
                        // early; neither counter changes for this post.
                        stopped.set(true)
                    } else {
                        // 4xx responses count as done, any other status as failed
                        lockHandle.withLock {
                            if (e.status in 400..499) {
                                doneCounter.element++
                            } else {
                                failCounter.element++
                            }
                        }
                    }
                } catch (e: Exception) {
                    lockHandle.withLock { failCounter.element++ }
                }

                // Early returns skip this step, so progress is reported only for posts that were
                // attempted. Reading under the lock keeps the count consistent, for example done=3
                // with total=10 after three successes.
                lockHandle.withLock {
                    worker.setProgress(
                        workDataOf("done" to doneCounter.element, "total" to total, "stage" to "stories")
                    )
                }
            } finally {
                downloader.release()
            }
    }
}
