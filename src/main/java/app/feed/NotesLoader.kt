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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import p0.a
import p0.b
import p0.f

/**
 * Each constructor sets only its own group of lateinit fields. invoke touches only the group that
 * matches variant, because reading the other group throws UninitializedPropertyAccessException.
 */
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

    private lateinit var processor: j4.l_2
    private lateinit var counter: p0.m1_2
    private lateinit var lastCount: kotlin.jvm.internal.x_2
    private lateinit var ready: MutableStateFlow<Boolean>
    private lateinit var context: Context
    private lateinit var root: j4.m1_2
    private lateinit var timer: r4.w_2
    private lateinit var timerOptions: r4.u_2
    private lateinit var scope: CoroutineScope

    constructor(
        processor: j4.l_2,
        counter: p0.m1_2,
        lastCount: kotlin.jvm.internal.x_2,
        ready: MutableStateFlow<Boolean>,
        context: Context,
        root: j4.m1_2,
        timer: r4.w_2,
        timerOptions: r4.u_2,
        scope: CoroutineScope,
    ) {
        variant = 1
        this.processor = processor
        this.counter = counter
        this.lastCount = lastCount
        this.ready = ready
        this.context = context
        this.root = root
        this.timer = timer
        this.timerOptions = timerOptions
        this.scope = scope
    }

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
     * input is ignored for variant 0. For variant 1 it must be a p0.j1_2.
     */
    suspend operator fun invoke(input: Any?) {
        if (variant == 0) loadCommunity() else onState(input as p0.j1_2)
    }

    private suspend fun loadCommunity() {
        try {
            // page holds the last page loaded, so 0 requests page 1.
            val params = mapOf(
                "tab" to tab.value,
                "page" to page.intValue + 1,
                "sec" to FeedStore.sectionIds(navigator.sections).joinToString(","),
            )
            val json = ApiClient.getJson("newsapp/v1/app/community", params, true)
            val incoming = json.optObjectList("notes").mapNotNull(FeedStore::parseNote)
            // Skip notes that are already in the list.
            notes.addAll(incoming.filter { n -> notes.none { it.id == n.id } })
            // page still holds its pre-request value here, so voices and hidden_mine come only
            // from the first-page response.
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
            // The server's page number wins. If it is absent, the page advances by one.
            page.intValue = json.optInt("page", page.intValue + 1)
            hasMore.value = json.optBoolean("more")
            result.value = null
        } catch (e: Exception) {
            // CancellationException is also an Exception, so a cancelled load is recorded here as
            // well.
            result.value = e
        } finally {
            // loading is cleared on both success and failure. Setting it to true is left to the
            // caller.
            loading.value = false
        }
    }

    private suspend fun onState(state: p0.j1_2) {
        // Ordinal 0 ends the scope; only ordinal 4 leads to processing.
        when (state.ordinal) {
            0 -> {
                scope.cancel()
                return
            }
            4 -> Unit
            else -> return
        }
        // Once ready, a counter.a no higher than the last seen value skips processing. Until
        // ready, every ordinal-4 state processes.
        if (counter.a <= lastCount.f && ready.value) {
            lastCount.f = counter.a
            return
        }
        val processed = processor.b(context, root.a() as h4.j_2)
        // ready flips to true only on the first successful processing, so timer.b runs once per
        // loader.
        if (!ready.value && processed) {
            ready.emit(true)
            timer.b(timerOptions.a_3)
        }
        // This records the count even when processing returned false.
        lastCount.f = counter.a
    }
}
