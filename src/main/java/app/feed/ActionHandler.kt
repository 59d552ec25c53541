/*
 * Turns a fixed integer action id into one UI or background effect each time the instance is
 * invoked as a no-argument function. Ids 0–26 each choose a branch that navigates through
 * ScreenHost, sends a SwitchFunction to PlaybackController, schedules or cancels WorkManager jobs,
 * clears stored stories or updates host state. Any other id, including negative ones, opens the
 * following route.
 */
package app.feed

import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import app.listen.PlaybackController
import app.mapping.SwitchFunction
import app.news.AssetPrefetcher
import app.news.StoryCache
import com.norlator.app.work.MorningWorker

internal class ActionHandler(private val host: ScreenHost, private val actionId: Int) : () -> Unit {
    override fun invoke() {
        // Several ids share a target: 4–6 open search, 7, 15 and 21 open offline, and 10, 25 and
        // 26 sign in.
        when (actionId) {
            0 -> host.navigateTo("newsletters")
            1 -> host.navigateTo("subscribe")
            2 -> host.navigateReplace("latest")
            3 -> host.navigateTo("topics")
            4 -> host.navigateTo("search")
            5 -> host.navigateTo("search")
            6 -> host.navigateTo("search")
            7 -> host.navigateTo("offline")
            8 -> host.navigateTo("diet")
            9 -> host.navigateTo("journey")
            10 -> host.navigateToSignIn()
            11 -> PlaybackController.runWithController(host.context, SwitchFunction(13))
            12 -> PlaybackController.runWithController(host.context, SwitchFunction(16))
            13 -> PlaybackController.runWithController(host.context, SwitchFunction(15))
            14 -> PlaybackController.runWithController(host.context, SwitchFunction(14))
            15 -> {
                host.navigateTo("offline")
            }
            16 -> {
                // Cancels any work enqueued under the unique name download-all; files it already
                // wrote are not removed here.
                WorkManager.getInstance(host.context).cancelUniqueWork("download-all")
                host.showMessage("Stopped. Stories already downloaded stay on this phone.")
            }
            17 -> {
                scheduleDownloadAll(host)
            }
            18 -> {
                // REPLACE drops a pending or running morning-now request before enqueuing this
                // one, so repeated taps leave one job, which waits for a network and gets
                // now=true.
                WorkManager.getInstance(host.context).enqueueUniqueWork("morning-now", ExistingWorkPolicy.REPLACE, OneTimeWorkRequestBuilder<MorningWorker>().setInputData(workDataOf("now" to true)).setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()).addTag("morning-now").build())
                host.showMessage("Downloading the front page’s stories")
            }
            19 -> {
                host.navigateTo("settings")
            }
            20 -> {
                StoryCache.clear(host.context)
                // Files are deleted only when the prefetch cache reports ready; otherwise only
                // StoryCache is cleared.
                if (AssetPrefetcher.isCacheReady()) {
                    val listFiles = AssetPrefetcher.dir.listFiles()
                    // listFiles returns null for a missing or unreadable directory, and then
                    // nothing is deleted.
                    if (listFiles != null) {
                        for (file in listFiles) {
                            file.delete()
                        }
                    }
                    // Clearing the map after deleting keeps URL lookups from naming removed files.
                    AssetPrefetcher.fileNamesByUrl.clear()
                }
                host.showMessage("Removed from this phone")
            }
            21 -> {
                host.navigateTo("offline")
            }
            22 -> {
                host.refreshContent()
            }
            23 -> {
                host.scrollAnchor.value = "community"
            }
            24 -> {
                host.navigateTo("community/new")
            }
            25 -> {
                host.navigateToSignIn()
            }
            26 -> {
                host.navigateToSignIn()
            }
            else -> {
                host.navigateTo("following")
            }
        }
    }
}
