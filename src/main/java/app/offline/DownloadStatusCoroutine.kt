/*
 * Turns a finished download run into a single user message. The coroutine reads the status and
 * uses two shared MutableStates to skip runs that were not requested or were already announced,
 * then shows the text through the navigator. The public constructor reuses the generic fields:
 * offline holds the status, tapped the navigator, channelName the pending flag and screen the last
 * shown id.
 */
package app.offline

import androidx.compose.runtime.MutableState
import app.feed.AppNavigator
import app.feed.DownloadStatus
import kotlinx.coroutines.CoroutineScope
import java.util.UUID

/**
 * (Mode 0, the library's text-selection pointer loops, is left to the library.) Mode 1 announces a finished download run once per run id.
 */
class DownloadStatusCoroutine private constructor(
    val message: Int,
    val offline: Any?,
    val tapped: Any?,
    val channelName: Any?,
    val screen: Any?,
) : suspend (CoroutineScope) -> Unit {

    constructor(
        status: DownloadStatus,
        navigator: AppNavigator,
        pending: MutableState<Boolean>,
        shownId: MutableState<UUID?>,
    ) : this(1, status, navigator, pending, shownId)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        when (message) {
            else -> {
                val screen = screen as MutableState<UUID?>
                val pending = channelName as MutableState<Boolean>
                val offline = offline as DownloadStatus
                // Ends silently while no run has a finished id.
                val finishedId = offline.finishedId ?: return
                // Shows nothing unless a run is pending and its id differs from the last one
                // shown. Storing the id and clearing pending before the message keeps any later
                // launch for the same id quiet.
                if (!pending.value || screen.value == finishedId) return
                screen.value = finishedId
                pending.value = false

                // A full phone takes priority over failure counts. Otherwise a failed count of 0
                // or less gives the all-set text; for example, saved 8, total 10, failed 2 gives
                // the partial text.
                val channelName: String = if (offline.full) {
                    "Stopped: this phone is almost full. ${offline.saved} stories are saved for reading offline."
                } else {
                    val failed: Int = offline.failed
                    if (failed <= 0) {
                        "All set: ${offline.saved} stories are saved for reading offline."
                    } else {
                        "Done: ${offline.saved} of ${offline.total} stories saved. $failed couldn’t be downloaded; tap Download all again to retry."
                    }
                }
                (tapped as AppNavigator).showMessage(channelName)
            }
        }
    }
}
