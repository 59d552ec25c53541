// Community feed, note page and note-card pieces under the names CommunityComposables and ActionComposables use, written from those callers and handed on to the existing app code.
package app.feed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.model.FeedLoadStatus
import app.news.FeedStore
import app.news.Note
import app.news.SiteFonts
import app.news.Voice
import app.data.optObjectList
import app.data.optStringOrEmpty
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import screens.LoadFailed
import screens.LoadedState
import screens.Loading

typealias ApiClient = app.news.ApiClient

typealias Haptics = HapticFeedback

typealias Loaded = LoadedState

fun HapticFeedback.tick() = performTick()

// ---- top voices -----------------------------------------------------------

val Voice.avatarUrl: String get() = avatar
/** The line under a top voice's name: the server's kind of voice ("staff", "reader"). */
val Voice.tagline: String get() = voice

/** A round picture, or the initial when there is none. */
@Composable
fun ProfileAvatar(pic: String, initial: String, size: Dp) = ScreenComponents.avatar(pic, initial, size.value)

internal fun voiceOf(o: JSONObject) = Voice(
    o.optInt("id"), o.optStringOrEmpty("name"), o.optStringOrEmpty("handle"), o.optStringOrEmpty("avatar"),
    o.optStringOrEmpty("initials"), o.optInt("points"), o.optStringOrEmpty("voice"),
)

/** Fills authors (and voices) with the community's top voices; on failure ready is cleared so a later call tries again. */
suspend fun app.news.ApiClient.loadTopVoices(
    voices: SnapshotStateList<Any?>, authors: MutableState<List<Voice>>, followIds: MutableIntState,
    followingIds: MutableState<Set<String>>, pendingCount: MutableIntState, noted: MutableState<Boolean>,
    signedIn: MutableState<Boolean>, loaded: MutableState<Boolean>, ready: MutableState<Boolean>,
) {
    try {
        authors.value = getJson("roax/v1/app/community", mapOf("page" to 1), true).optObjectList("voices").map(::voiceOf)
        voices.clear()
        voices.addAll(authors.value)
        loaded.value = true
    } catch (e: Exception) {
        ready.value = false
        if (e is CancellationException) throw e
    }
}

// ---- navigation -------------------------------------------------------------

val LocalNavController get() = LocalNewsViewModel

object AppRoutes {
    /** The reader's route for a story. */
    fun storyRoute(id: Int, url: String?, kicker: String?): String = "article/$id"
}

fun AppNavigator.link(url: String) = openLink(url)

// ---- the community feed (CommunityFeed) --------------------------------------

/** First page of the feed for tab: NotesLoader fills posts, voices, hidden count (hiddenMine), canPost and hasMore. */
fun AppNavigator.reloadCommunity(
    scope: CoroutineScope, loading: MutableState<Boolean>, hasMore: MutableState<Boolean>, posts: SnapshotStateList<Any>,
    tab: MutableState<String>, hiddenMine: MutableIntState, status: MutableState<FeedLoadStatus>, page: MutableIntState,
    canPost: MutableState<Boolean>, error: MutableState<String?>,
) {
    page.intValue = 0
    loadCommunityPage(scope, loading, hasMore, posts, tab, hiddenMine, status, page, canPost, error)
}

/** Loads the next page whenever the last visible row comes within two of the end (StoryListCollector kind 1). */
suspend fun AppNavigator.loadMoreCommunity(
    listState: LazyListState, posts: SnapshotStateList<Any>, scope: CoroutineScope, loading: MutableState<Boolean>,
    hasMore: MutableState<Boolean>, tab: MutableState<String>, hiddenMine: MutableIntState, status: MutableState<FeedLoadStatus>,
    page: MutableIntState, canPost: MutableState<Boolean>, error: MutableState<String?>,
) {
    snapshotFlow { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1 }.collect { last ->
        if (last >= listState.layoutInfo.totalItemsCount - 2 && page.intValue > 0 && hasMore.value && !loading.value) {
            loadCommunityPage(scope, loading, hasMore, posts, tab, hiddenMine, status, page, canPost, error)
        }
    }
}

@Suppress("UNCHECKED_CAST")
internal fun AppNavigator.loadCommunityPage(
    scope: CoroutineScope, loading: MutableState<Boolean>, hasMore: MutableState<Boolean>, posts: SnapshotStateList<Any>,
    tab: MutableState<String>, hiddenMine: MutableIntState, status: MutableState<FeedLoadStatus>, page: MutableIntState,
    canPost: MutableState<Boolean>, error: MutableState<String?>,
) {
    if (loading.value) return
    loading.value = true
    if (page.intValue == 0) status.value = FeedLoadStatus.Loading
    val result = mutableStateOf<Throwable?>(null)
    scope.launch {
        NotesLoader(this@loadCommunityPage, posts as SnapshotStateList<Note>, tab, page, communityVoices, hiddenMine, canPost,
            hasMore, result, loading).invoke(null)
        error.value = result.value?.let { ScreenComponents.errorMessage(it) }
        status.value = if (result.value == null) FeedLoadStatus.Loaded else FeedLoadStatus.Failed
    }
}

private val communityTabs = listOf("" to "All", "following" to "Following", "mine" to "Mine")

/** The feed's rows: tabs, top voices, the write prompt, the notes, then a loading, error or empty footer. */
fun LazyListScope.communityFeedItems(
    vm: AppNavigator, scope: CoroutineScope, tab: MutableState<String>, canPost: MutableState<Boolean>,
    status: MutableState<FeedLoadStatus>, loading: MutableState<Boolean>, error: MutableState<String?>,
    signedIn: State<Boolean>, page: MutableIntState, refreshKey: MutableIntState, posts: SnapshotStateList<Any>, hiddenMine: MutableIntState,
) {
    item("community-tabs") {
        Row(Modifier.fillMaxWidth().padding(16.dp, 12.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            for ((key, label) in communityTabs) {
                if (key.isNotEmpty() && !signedIn.value) continue
                val selected = tab.value == key
                Text(label, Modifier.clip(RoundedCornerShape(16.dp)).background(if (selected) getLabelColor() else getCardColor())
                    .clickable { tab.value = key }.padding(12.dp, 6.dp).testTag("community-tab-" + key.ifEmpty { "all" }),
                    style = labelTextStyle().copy(color = if (selected) accentColor() else getSecondaryColor()))
            }
        }
    }
    val voices = vm.communityVoices.value
    if (voices.isNotEmpty()) item("community-voices") { CommunityComposables.showTopVoices(voices) }
    if (canPost.value) item("community-compose") { WritePostPrompt() }
    // The posts the reader reported and hid (FeedItemContent kind 3), with "Show them", which brings them back.
    if (hiddenMine.intValue > 0) item("community-hidden") { FeedItemContent(scope, vm, hiddenMine, refreshKey).invoke(this, androidx.compose.runtime.currentComposer, 0) }
    items(posts, key = { (it as? Note)?.id ?: it.hashCode() }) { post ->
        if (post is Note) {
            ActionComposables.NoteCard(post, { vm.openNote(post) })
            StoryComponents.divider()
        }
    }
    item("community-footer") {
        val message = error.value
        when {
            loading.value -> StoryComponents.loadingIndicator()
            message != null -> StoryComponents.errorView(Exception(message), { refreshKey.intValue++ })
            posts.isEmpty() && status.value == FeedLoadStatus.Loaded ->
                StoryComponents.titledMessage("Nothing here yet", if (page.intValue > 0 && tab.value == "mine") "Your posts will show here." else "")
        }
    }
}

/** A note of the home column's "From the newsroom" row: author, then the text; a tap opens the note. */
@Composable
fun CommunityPickCard(post: Any, vm: AppNavigator) {
    val note = post as? Note ?: return
    Column(Modifier.width(260.dp).clip(RoundedCornerShape(6.dp)).background(getCardColor()).clickable { vm.openNote(note) }
        .padding(12.dp).testTag("community-pick-${note.id}")) {
        Row {
            ScreenComponents.avatar(note.avatar, note.initials, 24f)
            Text(note.authorName, Modifier.padding(start = 8.dp), style = labelTextStyle(), maxLines = 1, overflow = TextOverflow.Ellipsis)
        }
        Text(note.text, Modifier.padding(top = 8.dp), style = defaultTextStyle(), maxLines = 4, overflow = TextOverflow.Ellipsis)
    }
}

// ---- likes -----------------------------------------------------------------

/** The like state shown over a note's own figures, by note id: (liked, count). */
object LikeCache {
    val overrides get() = CacheRegistry.stateCache
}

/** A liked note's heart flashes in and fades over 600 ms. */
suspend fun animateLike(liked: Boolean, pulse: Animatable<Float, AnimationVector1D>) {
    if (!liked) return
    pulse.snapTo(1f)
    pulse.animateTo(0f, tween(600))
}

suspend fun sendLike(note: Note, liked: Boolean, wasLiked: Boolean, count: Int, viewModel: AppNavigator) =
    LikePostCoroutine(note, liked, wasLiked, count, viewModel).invoke(null)

/** Sets a note's like at once in the cache and sends it; the server's answer (or the old state on failure) replaces it. */
class NoteLikeSetter(private val navigator: AppNavigator, private val scope: CoroutineScope) {
    fun setLiked(id: Int, liked: Boolean, count: Int) {
        val before = CacheRegistry.stateCache[id]
        CacheRegistry.stateCache[id] = liked to count
        scope.launch {
            try {
                val res = app.news.ApiClient.fetchObject("roax/v1/app/community/$id/like", mapOf("on" to liked))
                CacheRegistry.stateCache[id] = res.optBoolean("liked") to res.optInt("likes")
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                if (before == null) CacheRegistry.stateCache.remove(id) else CacheRegistry.stateCache[id] = before
                navigator.showError(ScreenComponents.errorMessage(e))
            }
        }
    }
}

@Composable
fun rememberReporterUserId(): NoteLikeSetter {
    val navigator = LocalNewsViewModel.current
    val scope = rememberCoroutineScope()
    return remember(navigator, scope) { NoteLikeSetter(navigator, scope) }
}

/** The note card's like and reply figures by note id. */
object NoteReactionCache {
    val likes get() = CacheRegistry.stateCache
    val replyCounts get() = CacheRegistry.commentCounts
}

fun formatCount(n: Int): String = Formatters.compactCount(n)

// ---- the note page (postSection) ---------------------------------------------

/** Runs load once per keys (again on the holder's refresh); the holder's state is Loading, Loaded(data) or LoadFailed. */
@Composable
fun rememberLoad(vararg keys: Any?, load: suspend () -> Any?): g6.AccountState {
    val state = remember(*keys) { mutableStateOf<screens.LoadState>(Loading) }
    val attempt = remember(*keys) { mutableIntStateOf(0) }
    val refreshing = remember(*keys) { mutableStateOf(false) }
    LaunchedEffect(*keys, attempt.intValue) {
        refreshing.value = true
        state.value = try {
            LoadedState(load())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            LoadFailed(e)
        } finally {
            refreshing.value = false
        }
    }
    return g6.AccountState(state.value, { attempt.intValue++ }, refreshing)
}

/** A community post (roax/v1/app/community/{id}). */
suspend fun loadPost(id: Int): Note =
    FeedStore.parsePost(app.news.ApiClient.getObject("roax/v1/app/community/$id").optJSONObject("note"))
        ?: throw app.news.ApiException(404, "roax_not_found", "This post was removed.", null)

@Composable
fun ScreenTitle(title: String) = ScreenTopBar(title)

/** A load that is not done: the spinner, or the error with a retry; content shows under the spinner while loading. */
@Composable
fun LoadStatus(load: g6.AccountState, content: @Composable () -> Unit) {
    when (val state = load.state) {
        is LoadFailed -> StoryComponents.errorView(state.error, load.onAction)
        else -> {
            StoryComponents.loadingIndicator()
            content()
        }
    }
}

/** Nothing under the note page's spinner. */
val postPlaceholder: @Composable () -> Unit = {}

/** The note page: its title bar over the scrolling thread; page(n) draws the thread's page n (page 0: the note). */
@Composable
fun PostThread(id: Int, title: String, onOpen: (Note) -> Unit, page: @Composable (Int) -> Unit) {
    Column(Modifier.fillMaxSize().testTag("note-page-$id")) {
        ScreenTitle(title)
        Column(Modifier.weight(1f).verticalScroll(rememberScrollState())) { page(0) }
    }
}

/** Page 0 of a loaded note's thread: the note's card, opened out. */
@Composable
fun LoadedState.page(n: Int) {
    val note = data as? Note ?: return
    if (n == 0) ActionComposables.NoteCard(note, null, true)
}

/** Opening the note itself from its own page: only the author's page leads on (the card's avatar does that). */
fun openPostPage(noteId: Int, note: Note) {
}

// ---- promo band ------------------------------------------------------------

/** A page of site HTML in the reader's web view: its stylesheets (assets), extra css, a script run on load, the site fonts. */
@Composable
fun ArticleWebView(
    html: String, assets: List<String>, textScale: Float, modifier: Modifier, css: String, script: String,
    fonts: SiteFonts, name: String, onLink: (String) -> Unit,
) = key(name) {
    ReaderTextStyle.renderArticle(html, assets, textScale, modifier, script, fonts.copy(css = fonts.css + css), onLink)
}

// ---- the report sheet (noteSheet) ----------------------------------------------

val ReportReason.requiresDetails: Boolean get() = details

/** Whether reporting is paused for this reader: the server's message, left null otherwise. */
@Suppress("UNCHECKED_CAST")
suspend fun loadReporter(paused: MutableState<String?>) = ReportLoader(2, paused as MutableState<Any?>).run()

@Suppress("UNCHECKED_CAST")
suspend fun loadReportReasons(reasons: MutableState<List<ReportReason>>) = ReportLoader(3, reasons as MutableState<Any?>).run()

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ColumnScope.ReportSheetContent(
    pausedMessage: MutableState<String?>, scope: CoroutineScope, sheet: SheetState, onClose: () -> Unit,
    step: MutableState<Int>, alreadyReported: MutableState<Boolean>, reasons: MutableState<List<ReportReason>>,
    selectedReason: MutableState<ReportReason?>, detailsRequired: Boolean, details: MutableState<String>, linkValid: Boolean,
    link: MutableState<String>, hideAfter: MutableState<Boolean>, post: Note, confirmed: MutableState<Boolean>,
    errorMessage: MutableState<String?>, noteText: MutableState<String>, canGoNext: Boolean, onSend: () -> Unit,
    sendToggle: MutableState<Boolean>,
) = with(CommunityComposables) {
    ReportSheet(pausedMessage, scope, sheet, onClose, step, alreadyReported, reasons, selectedReason, detailsRequired, details,
        linkValid, link, hideAfter, post, confirmed, errorMessage, noteText, canGoNext,
        // "Send report": LoadRequestStarter sends it (CommunityReportCoroutine) and runs onSend once the post is hidden.
        { LoadRequestStarter(scope, selectedReason, sendToggle, errorMessage, post, onSend, details, link, hideAfter, alreadyReported, noteText, step, pausedMessage).invoke() }, sendToggle)
}

// The names CommunityReportCoroutine.kt's feed observers use: the same shapes as these kind-switch classes and loader.
typealias ListStateSnapshot = ScrollPositionLambda
typealias FeedCollector = StoryListCollector
fun loadFeed(sort: String, query: String, scope: CoroutineScope, endReached: MutableState<*>, offset: MutableState<*>, page: MutableState<*>,
    loadingMore: MutableState<*>, loading: MutableState<*>, error: MutableState<*>, notice: MutableState<*>, items: SnapshotStateList<*>,
) = FeedContent.requestNextPage(sort, query, scope, endReached, offset, page, loadingMore, loading, error, notice, items)

// ---- note card / composer ------------------------------------------------------

@Composable
fun showStoryNote(story: app.news.Story) = CommunityComposables.showStoryNote(story)

/** The route of the note composer. */
const val NewPostScreenScreen = "community/new"

/** The sections the community feed is narrowed to, as the "sec" parameter's ids. */
fun FeedStore.sectionIds(sections: List<JSONObject>): List<Int> = sections.map { it.optInt("id") }

fun FeedStore.parseNote(json: JSONObject?): Note? = parsePost(json)

// ---- the note card's names for Note's fields ------------------------------------

val Note.isPinned: Boolean get() = pinned
val Note.isLiked: Boolean get() = liked
val Note.likeCount: Int get() = likes
/** The line beside the author's name: their title. */
val Note.publication: String get() = authorTitle
/** The note card's menu entry that opens the report sheet (noteSheet) is offered for the notes the reader may report. */
val Note.isOwn: Boolean get() = canReport
/** Someone may report a note only once; the server then stops offering it. */
val Note.isReportedByCurrentUser: Boolean get() = !canReport && !canDelete
val Note.status: String get() = kindName
val Note.avatarLetter: String get() = avatar
val Note.avatarColorHex: String get() = initials

// ---- the note composer (NewPostScreen) and the card's kind badge ---------------------

/** Story search for the composer: up to five stories for a query of 3 or more characters. */
@Suppress("UNCHECKED_CAST")
suspend fun SearchStoriesCoroutine(query: MutableState<String>, results: MutableState<List<app.news.Story>>) =
    SearchStoriesCoroutine().searchStories(query, results as MutableState<List<Any?>>)

/** The composer's "Post": sends text, kind and the attached story to roax/v1/app/community, then goes back and refreshes the feed. */
@Composable
fun PostButton(
    scope: CoroutineScope, navigator: AppNavigator, posting: MutableState<Boolean>, text: MutableState<String>,
    kind: MutableState<String>, story: MutableState<app.news.Story?>,
) {
    androidx.compose.material3.TextButton(
        onClick = {
            posting.value = true
            scope.launch {
                try {
                    app.news.ApiClient.postForm("roax/v1/app/community", mapOf("text" to text.value.trim(), "kind" to kind.value, "story" to story.value?.id))
                    navigator.showMessage("Posted to Community")
                    navigator.communityRefreshRequest.intValue = navigator.communityRefreshRequest.intValue + 1
                    navigator.goBack()
                } catch (e: Exception) {
                    if (e is CancellationException) throw e
                    navigator.showMessage(ScreenComponents.errorMessage(e))
                } finally {
                    posting.value = false
                }
            }
        },
        enabled = !posting.value && text.value.trim().length >= 3,
        modifier = Modifier.testTag("post-send"),
    ) { Text("Post", style = labelTextStyle().copy(color = accentColor())) }
}

/** One of the composer's kind choices. */
@Composable
fun CategoryChip(label: String, selected: Boolean, onClick: () -> Unit) {
    Text(label, Modifier.clip(RoundedCornerShape(16.dp)).background(if (selected) getLabelColor() else getCardColor())
        .clickable(onClick = onClick).padding(12.dp, 6.dp).testTag("post-kind-$label"),
        style = labelTextStyle().copy(color = if (selected) accentColor() else getSecondaryColor()))
}

@Composable
fun FeedDivider(modifier: Modifier) = StoryComponents.divider(modifier)

@Composable
fun SourceLabel(source: String) = ScreenComponents.SourceLabel(source)

/** A note's kind ("New story", "Update"...) over its text. */
@Composable
fun StatusBadge(label: String) {
    Text(label.uppercase(), style = CommunityComposables.captionTextStyle())
}
