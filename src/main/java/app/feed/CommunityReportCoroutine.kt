package app.feed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.news.ApiClient
import app.news.ApiException
import app.news.AppData
import app.news.CommunityTarget
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/**
 * Sends a community report and records the result. [onSuccess] runs when the content was hidden
 * and no report had been filed before. [submitting] is cleared when the call ends.
 */
suspend fun CommunityReportCoroutine(
    target: CommunityTarget, reason: ReportReason, onSuccess: () -> Unit,
    details: MutableState<String>, link: MutableState<String>,
    hide: MutableState<Boolean>, duplicate: MutableState<Boolean>,
    referenceId: MutableState<String?>, state: MutableState<Int>,
    error: MutableState<String?>, lockedNotice: MutableState<String?>, submitting: MutableState<Boolean>
) {
    try {
        val res = ApiClient.postForm(
            "roax/v1/app/community/${target.id}/report",
            mapOf(
                "reason" to reason.id, "details" to details.value.trim(),
                "link" to link.value.trim(), "hide" to hide.value,
                "confirm" to true
            )
        )
        // optBoolean yields false when "already" is absent, so a reply without the flag counts as
        // a first report.
        duplicate.value = res.optBoolean("already")
        referenceId.value = AppData.optStringOrNull(res, "ref")
        state.value = 4
        // Requires both a hide request and a first report; a repeat report never runs onSuccess
        // even if hide was set.
        if (hide.value && !duplicate.value) onSuccess()
    } catch (e: Exception) {
        // Any failure, network or server, ends up here.
        error.value = ScreenComponents.errorMessage(e)
        // A 403 whose message mentions "until" is also shown as the lock notice.
        if (e is ApiException && e.status == 403 && error.value?.contains("until") == true) {
            lockedNotice.value = error.value
        }
    } finally {
        // Runs on success, failure and cancellation, so the submit control cannot stay locked.
        submitting.value = false
    }
}

/** Restarts the "latest" feed from the first page when [lastKey] no longer matches [key]. */
fun reloadLatestOnChange(
    sort: String, key: Int, lastKey: MutableState<Int>, offset: MutableState<Int>,
    page: MutableState<Int>, loading: MutableState<Boolean>, endReached: MutableState<Boolean>,
    scope: CoroutineScope, query: String, items: SnapshotStateList<JSONObject>,
    loadingMore: MutableState<Boolean>, error: MutableState<String?>, notice: MutableState<String?>
) {
    // Only the "latest" sort reacts; other sorts keep their current pages when the key changes.
    if (sort == "latest" && lastKey.value != key) {
        // Paging is reset before loading so loadFeed fetches the first page, not the next one
        // after the old offset.
        offset.value = 0
        page.value = 1
        loading.value = true
        endReached.value = false
        loadFeed(sort, query, scope, endReached, offset, page, loadingMore, loading, error, notice, items)
    }
}

/** Hands every snapshot of [listState] to the feed collector. */
suspend fun observeFeedList(
    listState: LazyListState, items: SnapshotStateList<JSONObject>, scope: CoroutineScope,
    lastKey: MutableState<Int>, offset: MutableState<Int>, page: MutableState<Int>,
    sort: String, query: String, loading: MutableState<Boolean>, endReached: MutableState<Boolean>,
    loadingMore: MutableState<Boolean>, error: MutableState<String?>
) {
    // snapshotFlow never completes, so this suspends until the calling coroutine is cancelled.
    snapshotFlow(ListStateSnapshot(listState, 1)).collect(
        FeedCollector(sort, query, scope, lastKey, offset, page, loading, endReached, loadingMore, error, items)
    )
}

/** Hands every snapshot of [listState] to the feed collector that also updates the counters. */
suspend fun observeFeedListCounts(
    listState: LazyListState, items: SnapshotStateList<JSONObject>, scope: CoroutineScope,
    total: MutableState<Int>, offset: MutableState<Int>, messages: MessageBar, page: MutableState<Int>,
    shownCount: MutableIntState, loading: MutableState<Boolean>, newCount: MutableIntState,
    endReached: MutableState<Boolean>, loadingMore: MutableState<Boolean>
) {
    // Suspends indefinitely like observeFeedList; only cancellation ends it.
    snapshotFlow(ListStateSnapshot(listState, 3)).collect(
        FeedCollector(
            messages, scope, total, offset, page, loading, endReached, loadingMore, shownCount, newCount, items
        )
    )
}
