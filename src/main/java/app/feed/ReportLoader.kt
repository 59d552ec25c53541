/*
 * The four jobs write different kinds of values into the same state: a message string when
 * blocked, or the filtered reason list. Kind 1 only reads the state and needs it to hold a
 * ListenState, or the cast fails.
 */
package app.feed

import androidx.compose.runtime.MutableState
import app.actions.StateCollector
import app.listen.ListenState
import app.listen.PlaybackController
import app.news.ApiClient
import app.news.AppData
import app.news.AppEvents
import kotlinx.coroutines.delay

// Runs one of the report screen's background jobs, chosen by kind, against reportState.
class ReportLoader(
    private val kind: Int,
    private val reportState: MutableState<Any?>
) {
    suspend fun run() {
        when (kind) {
            // Collects the shared flow until the job is cancelled.
            0 -> AppEvents.events.collect(StateCollector(6, reportState))
            1 -> {
                // Refreshes the playback controller once a second while playing.
                var tickState = this.reportState.value as ListenState
                // The state is read again after every tick, so when playback stops elsewhere the
                // loop ends within about a second; if it is not playing at the start, nothing
                // runs.
                while (tickState.playing) {
                    delay(1000L)
                    val controller = PlaybackController.controller
                    // Without a controller the refresh is skipped, but the loop keeps ticking.
                    if (controller != null) {
                        PlaybackController.updateState(controller)
                    }
                    tickState = this.reportState.value as ListenState
                }
            }
            2 -> {
                try {
                    val response = ApiClient.getObject("roax/v1/app/community/report-status")
                    // Only a blocked status changes the state; otherwise it keeps its earlier
                    // value.
                    if (response.optBoolean("blocked")) {
                        this.reportState.value = AppData.optStringOrEmpty(response, "message")
                    }
                } catch (e: Exception) {
                    // The status is simply left unchanged on failure.
                }
            }
            else -> {
                // The reasons are loaded only once.
                if (ReportReasons.selectedReasons != null) {
                    return
                }
                try {
                    val response = ApiClient.getObject("roax/v1/app/community/report-reasons")
                    val reasons = AppData.optObjectList(response, "reasons").map { item ->
                        ReportReason(
                            AppData.optStringOrEmpty(item, "id"),
                            AppData.optStringOrEmpty(item, "name"),
                            AppData.optStringOrEmpty(item, "hint"),
                            item.optBoolean("details"),
                            item.optBoolean("urgent")
                        )
                    }
                    // Reasons with a blank id are dropped, so ids "spam", "" and "  " keep only
                    // the first.
                    val validReasons = java.util.ArrayList<ReportReason>()
                    for (reason in reasons) {
                        if (!reason.id.isBlank()) {
                            validReasons.add(reason)
                        }
                    }
                    // If nothing valid remains, the shared cache stays null and a later run
                    // requests the reasons again.
                    if (!validReasons.isEmpty()) {
                        ReportReasons.selectedReasons = validReasons
                        this.reportState.value = validReasons
                    }
                } catch (e: Exception) {
                    // The reasons stay unloaded on failure.
                }
            }
        }
    }
}
