// AppScreens: the section and tag feed screen (StoryFeed) and small state helpers of the route bodies, written from their callers.
package app.feed

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.news.Story
import org.json.JSONObject

object AppScreens {

    /** Sets a Boolean state (the R8 outline of `state.value = value`). */
    @JvmStatic
    fun setFlag(state: MutableState<Boolean>, value: Boolean) {
        state.value = value
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun setFlag2(state: MutableState<*>, value: Boolean) {
        (state as MutableState<Any?>).value = value
    }

    /**
     * The stories of a section or a tag ([kind] "section" or "tag", [slug] its slug), page after
     * page: fetchFeedPage loads the next page when the list nears its end.
     */
    @JvmStatic
    @Composable
    fun StoryFeed(kind: String, slug: String) {
        val navigator = LocalNewsViewModel.current
        val stories = remember(kind, slug) { mutableStateListOf<Story>() }
        val page = remember(kind, slug) { mutableStateOf(0) }
        val topic = remember(kind, slug) { mutableStateOf<JSONObject?>(null) }
        val refreshing = remember(kind, slug) { mutableStateOf(false) }
        val totalPages = remember(kind, slug) { mutableStateOf(1) }
        val error = remember(kind, slug) { mutableStateOf<Throwable?>(null) }
        val updated = remember(kind, slug) { mutableStateOf(false) }
        val loading = remember(kind, slug) { mutableStateOf(true) }
        val listState = rememberLazyListState()
        val nearEnd by remember {
            derivedStateOf { (listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0) >= listState.layoutInfo.totalItemsCount - 3 }
        }
        val wantPage = if (nearEnd && page.value < totalPages.value && error.value == null) page.value + 1 else page.value
        LaunchedEffect(kind, slug, wantPage) {
            if (page.value == 0 || wantPage > page.value) {
                loading.value = true
                fetchFeedPage(kind, slug, stories, page, topic, refreshing, totalPages, error, updated, loading)
            }
        }
        val title = topic.value?.optString("name")?.takeIf { it.isNotBlank() } ?: slug
        LazyColumn(Modifier.fillMaxSize().testTag("feed-$kind"), state = listState) {
            item(key = "title") { StoryComponents.sectionHeader(title, StoryComponents.screenPadding(Modifier)) }
            itemsIndexed(stories, key = { _, s -> s.id }) { i, story ->
                if (i > 0) StoryComponents.divider(StoryComponents.screenPadding(Modifier))
                StoryComponents.storyItemFull(story, { navigator.openStory(it) }, modifier = StoryComponents.screenPadding(Modifier))
            }
            val failed = error.value
            if (failed != null) {
                item(key = "error") { StoryComponents.errorView(failed, { error.value = null; page.value = page.value }) }
            } else if (loading.value) {
                item(key = "loading") { StoryComponents.loadingIndicator() }
            } else if (stories.isEmpty()) {
                item(key = "empty") { Text("No stories here yet.", Modifier.padding(16.dp)) }
            }
        }
    }

    // ---- Paging and sign-in helpers under the names the Java callers use. ----

    @JvmStatic
    fun requestNextPage(
        kind: String, slug: String, scope: CoroutineScope, topic: MutableState<*>, page: MutableState<*>, totalPages: MutableState<*>,
        loading: MutableState<*>, refreshing: MutableState<*>, error: MutableState<*>, updated: MutableState<*>, stories: SnapshotStateList<*>,
    ) = FeedContent.requestNextPage(kind, slug, scope, topic, page, totalPages, loading, refreshing, error, updated, stories)

    @JvmStatic
    fun launchIfReady(
        navigator: AppNavigator, scope: CoroutineScope, page: MutableState<*>, fallback: MutableState<*>, hasMore: MutableState<*>,
        following: MutableState<*>, more: MutableState<*>, refreshing: MutableState<*>, error: MutableState<*>, stories: SnapshotStateList<*>,
    ) = FeedContent.launchIfReady(navigator, scope, page, fallback, hasMore, following, more, refreshing, error, stories)

    /**
     * Runs one sign-in method ([method]: "link", "pk" or "g") unless one is running: [busy] holds the
     * running method, [error] the failure message; [block] is the method's suspend lambda.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun submitEmail(scope: CoroutineScope, busy: MutableState<*>, error: MutableState<*>, method: String, block: Any) {
        val running = busy as MutableState<Any?>
        if (running.value != null && running.value != false) return
        running.value = method
        (error as MutableState<Any?>).value = null
        scope.launch {
            try {
                if (block is Function2<*, *, *>) (block as suspend CoroutineScope.() -> Unit)(this) else (block as suspend () -> Unit)()
            } catch (e: Exception) {
                error.value = StoryComponents.errorMessage(e)
            } finally {
                running.value = null
            }
        }
    }

    // ---- Route contents without arguments (ScreenContent2 kinds, see RouteScreens.kt). ----

    /** A screen title over a column of content. */
    @Composable
    private fun titled(title: String, tag: String, content: @Composable () -> Unit) {
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).testTag(tag)) {
            StoryComponents.sectionHeader(title, StoryComponents.screenPadding(Modifier))
            content()
        }
    }

    /** sections: the navigation sections and their sub-sections (Routes.sectionTree). */
    @JvmField
    val handleDUpper: @Composable () -> Unit = {
        val navigator = LocalNewsViewModel.current
        titled("Sections", "sections") {
            app.news.Routes.sectionTree.forEach { (slug, name, subs) ->
                Text(name, StoryComponents.screenPadding(Modifier).fillMaxWidth().clickable { navigator.openSection(slug) }.padding(vertical = 12.dp).testTag("section-$slug"), style = titleTextStyle())
                subs.forEach { (subSlug, subName) ->
                    Text(subName, StoryComponents.screenPadding(Modifier).fillMaxWidth().clickable { navigator.openSection(subSlug) }.padding(start = 16.dp, top = 6.dp, bottom = 6.dp), style = bodyTextStyle())
                }
            }
        }
    }

    /** saved: the saved stories. */
    @JvmField
    val handleLUpper: @Composable () -> Unit = {
        val navigator = LocalNewsViewModel.current
        val saved = store.SavedStore.articles.collectAsState().value
        titled("Saved", "saved") {
            if (saved.isEmpty()) StoryComponents.titledMessage("Nothing saved yet", "Tap the bookmark on a story to read it later.")
            saved.forEach { StoryComponents.storyItemFull(it, { s -> navigator.openStory(s) }, modifier = StoryComponents.screenPadding(Modifier)) }
        }
    }

    /** history: the stories read while signed in (roax/v1/history). */
    @JvmField
    val handleE0: @Composable () -> Unit = {
        val navigator = LocalNewsViewModel.current
        val signedIn = remember { mutableStateOf(app.news.SessionStore.signedIn.value) }
        val stories = remember { mutableStateOf<List<Story>?>(null) }
        val error = remember { mutableStateOf<Throwable?>(null) }
        LaunchedEffect(Unit) {
            try { stories.value = loadHistory(signedIn) } catch (e: Exception) { error.value = e }
        }
        titled("History", "history") {
            val list = stories.value
            val failed = error.value
            when {
                failed != null -> Text(StoryComponents.errorMessage(failed), StoryComponents.screenPadding(Modifier))
                list == null -> StoryComponents.loadingIndicator()
                list.isEmpty() -> StoryComponents.titledMessage("No history yet", if (signedIn.value) "" else "Sign in to keep your reading history.")
                else -> list.forEach { StoryComponents.storyItemFull(it, { s -> navigator.openStory(s) }, modifier = StoryComponents.screenPadding(Modifier)) }
            }
        }
    }

    /** community/new: writing a community post. */
    @JvmField
    val handleK0Upper: @Composable () -> Unit = { NewPostScreen() }
}
