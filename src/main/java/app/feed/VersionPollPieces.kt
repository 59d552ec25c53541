// The names VersionPollCoroutine (the home page's new-version poll, roax/v1/home-version) uses, written from it: the
// reader's activity (RateTracker), the pending flag and the update itself (UpdateChecks), and its request call.
package app.feed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import app.news.ApiClient
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The reader's recent activity: when it last happened, and (time, amount) events the poll sums over the last minute. */
class RateTracker {
    @Volatile var lastEventTime: Long = 0L
    val events = ArrayDeque<Pair<Long, Float>>()

    @Synchronized
    fun record(amount: Float) {
        lastEventTime = System.currentTimeMillis()
        events.addLast(lastEventTime to amount)
    }
}

/** The poll's own states on the home screen: the reader's activity, time away, whether it may ask, the pending flag and the newest version seen. */
class PollStates {
    val activity = RateTracker()
    val away = androidx.compose.runtime.mutableLongStateOf(0L)
    val shown = androidx.compose.runtime.mutableStateOf<Any?>(true)
    val pending = androidx.compose.runtime.mutableStateOf<Any?>(false)
    val latest = androidx.compose.runtime.mutableStateOf<Any?>(null)
}

object UpdateChecks {
    /** Marks whether a newer home version waits to be shown. */
    fun setUpdatePending(pending: MutableState<Any?>, value: Boolean) {
        pending.value = value
    }

    /** Shows the newer home version: back to the top of the list, then one more load from the network; nothing is pending after. */
    fun applyUpdate(scope: CoroutineScope, reload: MutableState<Any?>, pending: MutableState<Any?>, listState: LazyListState) {
        scope.launch { listState.scrollToItem(0) }
        initialized = true   // the next home load goes to the network, as a pull does
        reload.value = ((reload.value as? Int) ?: 0) + 1
        pending.value = false
    }
}

/** The state machine's form of ApiClient.getJson(path) (params left at their default): resumes [completion] with the answer. */
fun ApiClient.getJson(path: String, completion: Continuation<Any?>, default: Int): Any? =
    suspend { getJson(path, emptyMap(), true) }.startCoroutineUninterceptedOrReturn(completion)
