package app.feed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.input.TextFieldValue
import app.cancellation.InterruptedReason
import app.mutation.MutationQueue
import app.mutation.MutationState
import app.mutation.MutationTicket
import app.news.ApiClient
import app.news.ApiException
import app.news.FeedStore
import app.news.IdSync
import app.news.JourneyStore
import app.news.AppData
import app.news.ReadLog
import app.news.Story
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import org.json.JSONArray
import org.json.JSONObject
import java.util.concurrent.CancellationException

/**
 * Loads the next feed page into storyList and updates the following, paging and error state. When
 * loadingState is set, the app endpoint is skipped and the plain GET page is used.
 */
suspend fun loadFeedPage(
    appState: ScreenHost, storyList: SnapshotStateList<Story>,
    pageState: MutableState<Int>,
    loadingState: MutableState<Boolean>, hasMoreState: MutableState<Boolean>,
    followingState: MutableState<List<JSONObject>>, moreState: MutableState<Boolean>,
    errorState: MutableState<Throwable?>, refreshingState: MutableState<Boolean>
) {
    try {
        val data = if (loadingState.value) {
            ApiClient.fetchObject(
                "roax/v1/foryou",
                mapOf("page" to pageState.value + 1), true
            )
        } else {
            try {
                val ctx = appState.context
                // Build the taste object under the store's lock and drop its "at" field
                // before the journey and page data are added.
                val taste = synchronized(FeedStore.lock) {
                    FeedStore.tasteJson(FeedStore.readTaste(ctx)).apply { remove("at") }
                }.also { JourneyStore.syncJourney(it) }
                    .put("off", JourneyStore.buildSummary())
                    .put("picks", IdSync.idsToJson())
                    .put(
                        "read",
                        JSONArray(
                            ReadLog.daysOf(appState.context).take(300)
                        )
                    )
                    .put("seen", AppData.loadSeenStories(appState.context))
                    .put("page", pageState.value + 1)
                // The request body combines the taste object, the journey summary, the picks, at
                // most 300 read-log entries, the seen stories and the requested page number.
                ApiClient.postJsonObject("roax/v1/app/foryou", taste)
            } catch (e: ApiException) {
                if (e.statusCode != 404) throw e
                // Without the app endpoint, switch to the generic GET page.
                loadingState.value = true
                if (hasMoreState.value) ApiClient.fetchObject(
                    "roax/v1/foryou",
                    mapOf("page" to pageState.value + 1), true
                ) else JSONObject()
            }
        }
        followingState.value = AppData.optObjectList(data, "following")
        // Stories whose id is already in the list are dropped, so fetching the same page again
        // does not duplicate entries.
        val fresh = AppData.optObjectList(data, "stories").map(FeedStore::parseStory)
            .filter { story -> storyList.none { it.id == story.id } }
        storyList.addAll(fresh)
        // The page number from the server wins. Without it, a request made with pageState 2 asked
        // for page 3, so pageState becomes 3.
        pageState.value = data.optInt("page", pageState.value + 1)
        moreState.value = data.optBoolean("more")
        errorState.value = null
    } catch (e: ApiException) {
        errorState.value = e
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the coroutine stops, which also skips clearing
        // refreshingState below.
        throw e
    } catch (e: Exception) {
        errorState.value = e
    }
    refreshingState.value = false
}

/**
 * Sends the two-factor ticket and code and passes the response to onResult. On failure it shows
 * the error message and, unless busy, clears the sign-in field and refocuses it.
 */
suspend fun submitTwoFactor(
    onResult: (Any?) -> Unit,

    ticket: String, code: String, errorState: MutableState<String?>,
    busyState: MutableState<Boolean>, signInState: MutableState<TextFieldValue>,
    focusRequester: FocusRequester, flagState: MutableState<Boolean>
) {
    try {
        val data = ApiClient.postForm(
            "roax/v1/auth/2fa",
            mapOf("ticket" to ticket, "code" to code)
        )
        onResult(data)
    } catch (e: ApiException) {
        errorState.value = StoryComponents.errorMessage(e)
        if (!busyState.value) {
            signInState.value = TextFieldValue("")
            try {
                // Any exception from the focus request is swallowed so that the error message
                // still stands.
                focusRequester.requestFocus()
            } catch (ignored: Exception) {
            }
        }
    } catch (e: Exception) {
        errorState.value = StoryComponents.errorMessage(e)
        if (!busyState.value) {
            signInState.value = TextFieldValue("")
            try {
                focusRequester.requestFocus()
            } catch (ignored: Exception) {
            }
        }
    } finally {
        // flagState is reset on every exit, whether the call succeeds or fails.
        flagState.value = false
    }
}

/**
 * Runs the mutation so that at most one body executes at a time, letting a new mutation of equal
 * or higher priority cancel the running one. The scope must contain a Job, or the non-null
 * assertion throws.
 */
suspend fun <T, R> runMutation(
    queue: MutationQueue, mutation: suspend T.() -> R, scope: CoroutineScope, state: MutationState,
    receiver: T
): R {
    // The ticket carries the caller's job so a later mutation can cancel it.
    val ticket = MutationTicket(state, scope.coroutineContext[Job]!!)
    val slot = queue.current
    // The compare-and-set loop installs the ticket atomically. A priority lower than the held
    // ticket's aborts: ours 1 against held 2 throws, while 2 against 2 replaces it.
    while (true) {
        val seen = slot.get()
        if (seen != null && ticket.priority < seen.priority)
            throw CancellationException("Current mutation had a higher priority")
        if (slot.compareAndSet(seen, ticket)) {
            seen?.job?.cancel(InterruptedReason("Mutation interrupted"))
            break
        }
    }
    // The mutex serializes bodies, so this mutation waits until the cancelled one has left its
    // block.
    queue.mutex.lock()
    try {
        return try {
            receiver.mutation()
        } finally {
            // The slot is cleared only while it still holds this ticket; a newer ticket that
            // displaced it is left in place.
            while (true) {
                if (slot.compareAndSet(ticket, null)) break
                if (slot.get() != ticket) break
            }
        }
    } finally {
        queue.mutex.unlock()
    }
}
