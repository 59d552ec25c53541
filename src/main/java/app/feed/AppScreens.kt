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
}
