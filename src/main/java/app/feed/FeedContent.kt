// FeedContent: the home screen (front page load, pull to refresh, the home column of ScreenContent3) and the other shared feed pieces, written from their callers.
package app.feed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.news.Home
import app.news.Story

object FeedContent {

    /** The "home" route's content (NavComposable kind 2). */
    @JvmField
    val staticRouteContent: @Composable () -> Unit = { showHomeScreen() }

    /** The full-height route content of NavComposable kind 3. */
    @JvmField
    val enabledStaticRouteContent: @Composable () -> Unit = { fillScreen() }

    @JvmStatic
    fun showHomeScreen(changed: Int, composer: Composer) = runWith(composer) { showHomeScreen() }

    @JvmStatic
    fun fillScreen(changed: Int, composer: Composer) = runWith(composer) { fillScreen() }

    /** The community feed with its tabs, filling the screen. */
    @Composable
    fun fillScreen() {
        Box(Modifier.fillMaxSize()) { CommunityFeed() }
    }

    /**
     * The front page: loads roax/v1/app/home (loadHome), shows it as the home column, and loads it
     * again on a pull or when the app asks for a refresh.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun showHomeScreen() {
        val homeVersion = remember { mutableStateOf("") }
        var data by remember { mutableStateOf<Pair<Home, Long?>?>(null) }
        var error by remember { mutableStateOf<Throwable?>(null) }
        var refreshing by remember { mutableStateOf(false) }
        var reload by remember { mutableIntStateOf(0) }
        val listState = rememberLazyListState()
        val tick = store.SettingsStore.refreshTick.collectAsState().value
        LaunchedEffect(reload, tick) {
            try {
                data = loadHome(homeVersion)
                error = null
            } catch (e: Exception) {
                error = e
            } finally {
                refreshing = false
            }
        }
        PullToRefreshBox(
            isRefreshing = refreshing,
            onRefresh = { refreshing = true; reload++ },
            modifier = Modifier.fillMaxSize().testTag("home"),
        ) {
            val loaded = data
            val failed = error
            when {
                loaded != null -> homeSection(loaded.first, loaded.second, listState)
                failed != null -> StoryComponents.errorView(failed, { reload++ })
                else -> StoryComponents.loadingIndicator()
            }
        }
    }

    /**
     * The home column (ScreenContent3 kind 3) for a loaded front page: the sections in the order of
     * Routes.frontPageSections, the first two before the popular entries and the rest after. A tap
     * opens the route it names.
     */
    @Composable
    fun homeSection(home: Home, offlineAt: Long?, listState: LazyListState) {
        val navigator = LocalNewsViewModel.current
        val slugs = app.news.Routes.frontPageSections.map { it.first }
        val onOpen: (String) -> Unit = { route -> navigator.navigateTo(route) }
        @Suppress("UNCHECKED_CAST")
        val content = ScreenContent3(home, Pair(slugs.take(2), slugs.drop(2)), emptyList<Any>(), onOpen, 3) as (LazyListScope) -> Any
        LazyColumn(Modifier.fillMaxSize().testTag("home-list"), state = listState) {
            if (offlineAt != null) item(key = "offline") { OfflineFrontBanner(offlineAt) }
            content(this)
        }
    }

    @JvmName("homeSectionExplicit")
    fun homeSection(home: Home, offlineAt: Long?, listState: LazyListState, composer: Composer, changed: Int) =
        runWith(composer) { homeSection(home, offlineAt, listState) }

    /** The line over a front page served from the saved copy while offline. */
    @JvmStatic
    @Composable
    fun OfflineFrontBanner(savedAt: Long) {
        val time = java.text.DateFormat.getTimeInstance(java.text.DateFormat.SHORT).format(java.util.Date(savedAt))
        StoryComponents.noteBox("You’re offline. This is the front page saved at $time.")
    }

    /** A story card in the latest feed. */
    @JvmStatic
    @Composable
    fun storyCard(story: Story, onOpen: (Story) -> Unit) = StoryComponents.storyItemFull(story, onOpen)

    @JvmStatic
    @Composable
    fun renderArticleCard(story: Story, onOpen: (Story) -> Unit) = StoryComponents.storyItemFull(story, onOpen)

    @JvmStatic
    @Composable
    fun showStoryCard(story: Story, onOpen: (Story) -> Unit) = StoryComponents.storyItemFull(story, onOpen)

    /** "1 paragraph", "3 paragraphs". */
    @JvmStatic
    fun pluralize(word: String, count: Int): String = if (count == 1) "1 $word" else "$count ${word}s"
}
