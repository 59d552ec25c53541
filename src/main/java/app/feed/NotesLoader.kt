/*
 * Loads the next page of community notes from the API and writes the outcome into Compose state
 * objects owned by the caller. Each state is passed in the constructor and updated in place, so
 * any screen reading them recomposes. invoke runs the load only for variant 0, which the
 * constructor always sets. Notes are appended without duplicates, voices and the hidden count are
 * read only on the first page, and loading is cleared however the load ends.
 */
package app.feed

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.news.ApiClient
import app.news.FeedStore
import app.news.Note
import app.news.Voice
import app.data.optObjectList
import app.data.optStringOrEmpty
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import p0.a
import p0.b
import p0.f

class NotesLoader {
    private val variant: Int

    private lateinit var navigator: AppNavigator
    private lateinit var notes: SnapshotStateList<Note>
    private lateinit var tab: MutableState<String>
    private lateinit var page: MutableIntState
    private lateinit var voiceState: MutableState<List<Voice>>
    private lateinit var hiddenMine: MutableIntState
    private lateinit var canPost: MutableState<Boolean>
    private lateinit var hasMore: MutableState<Boolean>
    private lateinit var result: MutableState<Throwable?>
    private lateinit var loading: MutableState<Boolean>

    constructor(
        navigator: AppNavigator,
        notes: SnapshotStateList<Note>,
        tab: MutableState<String>,
        page: MutableIntState,
        voiceState: MutableState<List<Voice>>,
        hiddenMine: MutableIntState,
        canPost: MutableState<Boolean>,
        hasMore: MutableState<Boolean>,
        result: MutableState<Throwable?>,
        loading: MutableState<Boolean>,
    ) {
        variant = 0
        this.navigator = navigator
        this.notes = notes
        this.tab = tab
        this.page = page
        this.voiceState = voiceState
        this.hiddenMine = hiddenMine
        this.canPost = canPost
        this.hasMore = hasMore
        this.result = result
        this.loading = loading
    }

    /**
     * input is not used.
     */
    suspend operator fun invoke(input: Any?) {
        if (variant == 0) loadCommunity()
    }

    private suspend fun loadCommunity() {
        try {
            // page holds the last page loaded, so a value of 0 requests page 1.
            val params = mapOf(
                "tab" to tab.value,
                "page" to page.intValue + 1,
                "sec" to FeedStore.sectionIds(navigator.sections).joinToString(","),
            )
            val json = ApiClient.getJson("roax/v1/app/community", params, true)
            // Notes that parseNote maps to null are dropped.
            val incoming = json.optObjectList("notes").mapNotNull(FeedStore::parseNote)
            // Skip notes that are already in the list.
            notes.addAll(incoming.filter { n -> notes.none { it.id == n.id } })
            // page still holds the old value here, so voices and hidden_mine are read only from
            // the response to the first request.
            if (page.intValue == 0) {
                voiceState.value = json.optObjectList("voices").map { o ->
                    Voice(
                        o.optInt("id"),
                        o.optStringOrEmpty("name"),
                        o.optStringOrEmpty("handle"),
                        o.optStringOrEmpty("avatar"),
                        o.optStringOrEmpty("initials"),
                        o.optInt("points"),
                        o.optStringOrEmpty("voice"),
                    )
                }
                hiddenMine.intValue = json.optInt("hidden_mine")
            }
            canPost.value = json.optBoolean("can_post")
            // The server's page number is used when present; otherwise the count advances by one,
            // for example from 2 to 3.
            page.intValue = json.optInt("page", page.intValue + 1)
            // optBoolean returns false for a missing key, so a response without "more" stops
            // further paging.
            hasMore.value = json.optBoolean("more")
            // An exception thrown before this point skips the clear and is stored by the handler
            // below.
            result.value = null
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // CancellationException is rethrown above, so a cancelled load is not recorded here.
            result.value = e
        } finally {
            // loading is cleared on success, failure and cancellation alike; this class never sets
            // it to true.
            loading.value = false
        }
    }
}
