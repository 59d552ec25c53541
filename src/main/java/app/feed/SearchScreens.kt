// SearchScreens: the search route (search?q=), written from its caller ArgumentRouteLambda and the search pieces it joins
// (ScreenContentLambda kinds 8-12, searchSuggest, searchAction).
package app.feed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import app.news.AppData
import app.news.FeedStore
import app.news.Story
import kotlinx.coroutines.delay
import org.json.JSONObject

/**
 * Holds the search route's only composable; all its state lives in the composition through
 * remember, so leaving the route drops it.
 */
object SearchScreens {

    /**
     * A search field (starting with [q]). While the text differs from the searched query, the
     * suggestions for it (roax/v1/app/search/suggest: topics, stories, "Search for …"); otherwise the
     * answer of roax/v1/app/search for the query, page after page as the list nears its end.
     */
    @JvmStatic
    @Composable
    fun SearchScreen(q: String) {
        val navigator = LocalNewsViewModel.current
        // The text as typed; it differs from query while the user edits, and that difference is
        // what switches the list to suggestions.
        val field = remember { mutableStateOf(q) }
        // The query last searched, trimmed; while it is empty the start view shows instead of
        // results.
        val query = remember { mutableStateOf(q.trim()) }
        // One callback for every pick: a text searches it, a story or a hit opens the story.
        val pick: (Any?) -> Unit = { picked ->
            when (picked) {
                is String -> { field.value = picked; query.value = picked.trim() }
                is Story -> navigator.openStory(picked)
                is ReportTarget -> { app.news.saveRecentSearch(navigator.context, query.value); navigator.openStory(picked.story) }
            }
        }
        // Before a search: the start view (FeedListContent2 kind 2) over the recent searches and roax/v1/app/search/start.
        val recent = remember { mutableStateOf<Any?>(AppData.loadSearches(navigator.context)) }
        val start = remember { mutableStateOf<Any?>(null) }
        // Rethrowing CancellationException lets leaving the screen cancel the load; any other
        // failure leaves start null.
        LaunchedEffect(Unit) { start.value = try { app.news.startSearch(this) } catch (e: Exception) { if (e is kotlinx.coroutines.CancellationException) throw e; null } }
        // A function cast is not checked at runtime, so a Story or hit passed through onPick still
        // reaches pick's when.
        @Suppress("UNCHECKED_CAST") val onPick = pick as (String) -> Unit
        val typed = field.value.trim()
        val suggestions = remember { mutableStateOf<JSONObject?>(null) }
        // Each keystroke changes typed and restarts this effect, cancelling the pending delay, so
        // a suggestion request only goes out once the text stays unchanged for 250 ms.
        LaunchedEffect(typed, query.value) {
            // Clears the old suggestions first so they never show for a different text.
            suggestions.value = null
            if (typed.length < 2 || typed == query.value) return@LaunchedEffect
            delay(250L)
            suggestions.value = try { searchSuggest(1, typed) as? JSONObject } catch (e: Exception) { null }
        }
        // Keyed on the query, so a new search starts with no answer, an empty hit list, page 0 and
        // no error.
        val answer = remember(query.value) { mutableStateOf<SyncResult?>(null) }
        val hits = remember(query.value) { mutableStateListOf<SearchHit>() }
        val page = remember(query.value) { mutableStateOf(0) }
        val error = remember(query.value) { mutableStateOf<Throwable?>(null) }
        val listState = rememberLazyListState()
        // Rows are the field (0), the header (1) and the hits from 2. With 20 hits the last hit is
        // index 21, so this turns true once index 20, the second-to-last hit, is visible.
        val nearEnd = remember(hits) { derivedStateOf { (listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0) >= hits.size } }   // the field, header and loader around the hits; hits.size is current when a page arrives, the layout's count is not
        val more = answer.value?.hasMore == true && nearEnd.value && error.value == null
        // Page 0 always wants page 1. Otherwise it wants the next page only when more can load,
        // else the current page, which the effect skips. Example: page 2, hasMore true and near
        // the end gives 3.
        val wantPage = if (page.value == 0 || more) page.value + 1 else page.value
        // The error key restarts this effect when a retry clears the error.
        LaunchedEffect(query.value, wantPage, error.value == null) {
            if (query.value.isEmpty() || wantPage == page.value || error.value != null) return@LaunchedEffect
            try {
                val result = searchAction(query.value, wantPage, SortFilter())
                // Pages append, so earlier hits stay. Setting page then recomputes wantPage, and
                // the next page loads if the list is still near its end.
                hits.addAll(result.hits)
                answer.value = result
                page.value = wantPage
            } catch (e: kotlinx.coroutines.CancellationException) {
                throw e
            } catch (e: Exception) {
                // A stored error stops paging and shows the error row in place of the loader.
                error.value = e
            }
        }
        // Suggestions hide as soon as the typed text equals the query, even before the effect
        // clears them.
        val suggesting = suggestions.value != null && typed != query.value
        LazyColumn(Modifier.fillMaxSize().testTag("search"), state = listState) {
            item(key = "field") {
                OutlinedTextField(field.value, { field.value = it }, StoryComponents.screenPadding(Modifier).fillMaxWidth().testTag("search-field"),
                    label = { Text("Search") }, singleLine = true,
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                    keyboardActions = KeyboardActions(onSearch = { query.value = field.value.trim() }))
            }
            val shown = suggestions.value
            if (suggesting && shown != null) {
                // Keys join kind and id because lazy keys must be unique, and a section and a
                // topic may share an id.
                items(AppData.optObjectList(shown, "topics"), key = { "topic-" + it.optString("kind") + it.optInt("id") }) {
                    Box(StoryComponents.screenPadding(Modifier)) { ScreenContentLambda(it, navigator, onPick, 9).invoke(null) }
                }
                items(AppData.optObjectList(shown, "stories"), key = { "story-" + it.optInt("id") }) {
                    Box(StoryComponents.screenPadding(Modifier)) { ScreenContentLambda(onPick, FeedStore.parseStory(it), it, 10).invoke(null) }
                }
                // The last suggestion row searches the typed text itself.
                item(key = "go") { Box(StoryComponents.screenPadding(Modifier)) { ScreenContentLambda(onPick, typed, SpanStyle(fontWeight = FontWeight.Bold), 8).invoke(null) } }
            } else if (query.value.isEmpty()) {
                // Removes every saved search one by one, then empties the shown list so it redraws
                // without reloading.
                val clear = { AppData.loadSearches(navigator.context).forEach { AppData.removeSearch(navigator.context, it) }; recent.value = emptyList<String>() }
                @Suppress("UNCHECKED_CAST")
                FeedListContent2(recent.value as List<Any?>, clear, pick, { term: Any -> SettingsToggleAction(8, navigator, recent)(term); Unit }, start, navigator).invoke(this)
            } else {
                val result = answer.value
                val failed = error.value
                // The header only appears once the first page has arrived.
                if (result != null) item(key = "header") { ScreenContentLambda(result, query.value, onPick, 12).invoke(null) }
                items(hits, key = { "hit-" + it.story.id }) { ScreenContentLambda(result, it, onPick, 11).invoke(null) }
                // Retry clears the error, which reruns the load for the same page.
                if (failed != null) item(key = "error") { StoryComponents.errorView(failed, { error.value = null }) }
                else if (result == null || result.hasMore) item(key = "loading") { StoryComponents.loadingIndicator() }
            }
        }
    }
}
