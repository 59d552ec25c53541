/*
 * Fans out one async coroutine per entry, handing each a StoryDownloadCoroutine built from the
 * shared flags, mutex, counters and total, then suspends until all of them finish.
 */
package app.background

import android.content.Context
import com.norlator.app.work.DownloadAllWorker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.Semaphore
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Starts one download per entry, all sharing a three-permit semaphore,
 * and waits for every one of them.
 */
internal class DownloadAllJob(
    private val entries: List<Map.Entry<Int, *>>,
    private val worker: DownloadAllWorker,
    private val started: AtomicBoolean,
    private val finished: AtomicBoolean,
    private val context: Context,
    private val downloadMutex: Mutex,
    private val errors: kotlin.jvm.internal.Ref.IntRef,
    private val failures: kotlin.jvm.internal.Ref.IntRef,
    private val total: Int,
) {
    suspend fun run(scope: CoroutineScope) {
        // Made fresh on each run call, so the three-permit limit applies only within one call.
        val downloader = Semaphore(3)
        // Only each entry's Int key is passed on; its value is ignored.
        val jobs: List<Deferred<Unit>> = entries.map { (id, _) ->
            scope.async { StoryDownloadCoroutine(downloader, worker, started, finished, context, id, downloadMutex, errors, failures, total).invoke() }
        }
        // Rethrows the first failure if any download fails.
        jobs.awaitAll()
    }
}
