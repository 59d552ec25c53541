// SearchScreens: the search route (search?q=), written from its caller ArgumentRouteLambda.
package app.feed

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.ImeAction
import app.news.AppData
import app.news.FeedStore

object SearchScreens {

    /** A search field (starting with [q]) and the stories roax/v1/app/search finds for it. */
    @JvmStatic
    @Composable
    fun SearchScreen(q: String) {
        val navigator = LocalNewsViewModel.current
        val field = remember { mutableStateOf(q) }
        val query = remember { mutableStateOf(q.trim()) }
        LazyColumn(Modifier.fillMaxSize().testTag("search")) {
            item(key = "field") {
                OutlinedTextField(field.value, { field.value = it }, StoryComponents.screenPadding(Modifier).fillMaxWidth().testTag("search-field"),
                    label = { Text("Search") }, singleLine = true,
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                    keyboardActions = KeyboardActions(onSearch = { query.value = field.value.trim() }))
            }
            if (query.value.isNotEmpty()) item(key = "results-" + query.value) {
                AppScreens.Loaded(query.value, { app.news.ApiClient.getObject("roax/v1/app/search", mapOf("q" to query.value)) }) { result ->
                    val stories = AppData.optObjectList(result, "stories").map { FeedStore.parseStory(it) }
                    if (stories.isEmpty()) StoryComponents.titledMessage("No results", "Nothing matches “${query.value}”.")
                    stories.forEach { StoryComponents.storyItemFull(it, { s -> navigator.openStory(s) }, modifier = StoryComponents.screenPadding(Modifier)) }
                }
            }
        }
    }
}
