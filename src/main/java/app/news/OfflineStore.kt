// OfflineStore: the stories saved on this phone (StoryCache's index) and the state of "Download all", read from the unique work "download-all".
package app.news

import android.content.Context
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.feed.DownloadAll
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

object OfflineStore {
    /** Ids of the stories saved on this phone. */
    @JvmField val savedStories: StateFlow<Set<Int>> = StoryCache.ids

    private val current = MutableStateFlow(DownloadAll())

    /** The "Download all" run: waiting, running with done of total, or finished with its summary. */
    @JvmField val status: StateFlow<DownloadAll> = current

    /** The stage DownloadAllWorker reports while running: "list" (collecting ids), then "stories". */
    @JvmField val stage = MutableStateFlow("")

    @Volatile private var watching = false

    /** Starts following the work "download-all" (once per process). */
    fun watch(context: Context) {
        if (watching) return
        watching = true
        val work = WorkManager.getInstance(context.applicationContext)
        AppScope.launch(Dispatchers.Main) {
            work.getWorkInfosForUniqueWorkFlow("download-all").collect { infos ->
                val info = infos.lastOrNull()
                stage.value = info?.progress?.getString("stage") ?: ""
                current.value = when (info?.state) {
                    WorkInfo.State.ENQUEUED, WorkInfo.State.BLOCKED -> DownloadAll(waiting = true)
                    WorkInfo.State.RUNNING -> DownloadAll(running = true, done = info.progress.getInt("done", 0), total = info.progress.getInt("total", 0))
                    WorkInfo.State.SUCCEEDED -> info.outputData.let {
                        DownloadAll(done = it.getInt("done", 0), total = it.getInt("total", 0), finishedId = info.id,
                            saved = it.getInt("done", 0), failed = it.getInt("failed", 0), full = it.getBoolean("full", false))
                    }
                    else -> DownloadAll()
                }
            }
        }
    }
}
