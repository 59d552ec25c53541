package app.feed

import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.norlator.app.work.DownloadAllWorker

/**
 * Starts "Download all" (DownloadAllWorker) as the unique work "download-all" that the offline
 * screen watches and its Stop action cancels. A run already queued or running is kept; it waits
 * for a network connection.
 */
fun scheduleDownloadAll(host: AppNavigator) {
    val request = OneTimeWorkRequestBuilder<DownloadAllWorker>()
        .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
        .addTag("download-all")
        .build()
    WorkManager.getInstance(host.context).enqueueUniqueWork("download-all", ExistingWorkPolicy.KEEP, request)
    // The frame announces the finished run (DownloadStatusCoroutine kind 1) while this is set.
    host.downloadPending.value = true
    app.news.OfflineStore.watch(host.context)
    host.showMessage("Downloading stories to read offline")
}
