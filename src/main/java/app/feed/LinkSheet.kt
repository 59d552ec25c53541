// The link preview sheet: a link in a story page to another story of the site asks roax/v1/app/link; when the answer
// names that story, the sheet (StoryContentLambda kind 1) shows it, otherwise the link opens as before.
package app.feed

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import app.news.FeedStore
import app.news.LinkSummary
import app.news.Story
import kotlinx.coroutines.launch
import org.json.JSONObject

/** Looks the site link [url] up; a linked story goes to the sheet, anything else to openUrl. */
fun AppNavigator.previewLink(url: String) {
    scope.launch {
        val data = try { FeedStore.fetchWithOfflineFallback("roax/v1/app/link", mapOf("url" to url)) as JSONObject } catch (e: Exception) { null }
        val story = data?.optJSONObject("story")
        if (story == null) openUrl(url) else linkSheet.value = LinkSummary(data.optString("summary")) to FeedStore.parseStory(story)
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LinkSheet(navigator: AppNavigator, link: Pair<LinkSummary, Story>) {
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()
    val close: () -> Unit = { navigator.linkSheet.value = null }
    ModalBottomSheet(close, sheetState = sheetState) {
        remember(link) { StoryContentLambda(link.first, link.second, scope, sheetState, close, navigator) }(this, currentComposer, 0)
    }
}
