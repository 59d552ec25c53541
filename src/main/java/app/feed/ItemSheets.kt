// The bodies of three bottom sheets of ActionComposables (CloseButton, ModalSheet, renderCloseButton), the page loader for ModalSheet, and the two-step check that verifyCode launches, written from those callers.
package app.feed

import android.text.Html
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.feed.shared.ItemPage
import app.model.FeedItem
import app.news.FeedStore
import app.news.Story
import app.news.ui.ScreenLambda
import kotlinx.coroutines.CoroutineScope

/** The glossary sheet's body (app.news.ui.ScreenLambda kind 8); nothing for no item. */
@Composable
@Suppress("UNCHECKED_CAST")
fun ColumnScope.FeedItemSheetContent(item: FeedItem?) {
    if (item == null) return
    val body = ScreenLambda(8, item) as @Composable ColumnScope.() -> Unit
    body()
}

/** The page [title] (a page slug, loadFirstAvailablePage) as an ItemPage; null when there is none or it fails to load. */
suspend fun AppNavigator.loadItemPage(title: String?): ItemPage? {
    if (title.isNullOrBlank()) return null
    val json = try {
        loadFirstAvailablePage(title)
    } catch (e: Exception) {
        showMessage(errorMessage(e))
        return null
    }
    return ItemPage(json, FeedStore.parseStory(json))
}

/** A loaded page in the sheet: its title and text, "Open page" and "Close" (both hide the sheet first). */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ColumnScope.ItemPageSheetContent(
    page: ItemPage,
    story: Story,
    scope: CoroutineScope,
    sheetState: SheetState,
    close: () -> Unit,
    navigator: AppNavigator,
) {
    val slug = page.json.optString("slug")
    Text(story.title, Modifier.padding(horizontal = 16.dp).testTag("page-sheet-title"), style = headlineTextStyle())
    Text(
        Html.fromHtml(page.json.optString("html"), Html.FROM_HTML_MODE_COMPACT).toString().trim(),
        Modifier.fillMaxWidth().heightIn(max = 420.dp).verticalScroll(rememberScrollState()).padding(16.dp),
    )
    if (slug.isNotEmpty()) {
        TextButton({ launchWithCallbacks(scope, sheetState, close) { navigator.navigateTo("page/$slug") } }, Modifier.padding(horizontal = 8.dp)) {
            Text("Open page")
        }
    }
    TextButton({ launchWithDefaultCallback(scope, sheetState, close) }, Modifier.padding(start = 8.dp, end = 8.dp, bottom = 16.dp)) {
        Text("Close")
    }
}

/** A story's sheet: its title, then open, share and close. */
@Composable
fun ColumnScope.StorySheetContent(story: Story, navigator: AppNavigator, onClose: () -> Unit) {
    Text(story.title, Modifier.padding(horizontal = 16.dp).testTag("story-sheet-title"), style = headlineTextStyle())
    TextButton({ onClose(); navigator.openStory(story) }, Modifier.padding(horizontal = 8.dp)) { Text("Open story") }
    TextButton({ navigator.shareStory(story.title, story.url) }, Modifier.padding(horizontal = 8.dp)) { Text("Share") }
    TextButton(onClose, Modifier.padding(start = 8.dp, end = 8.dp, bottom = 16.dp)) { Text("Close") }
}

/**
 * The check verifyCode launches: [code] against the 2-step [ticket] (submitTwoFactor,
 * roax/v1/auth/2fa). onResult gets the sign-in answer (the JSON with the token) as it comes.
 */
@Suppress("UNCHECKED_CAST")
fun FeedPageCoroutine(
    onResult: (String) -> Unit,
    ticket: String,
    code: String,
    focusRequester: FocusRequester,
    error: MutableState<String?>,
    codeField: MutableState<TextFieldValue>,
    usingRecoveryCode: MutableState<Boolean>,
    submitting: MutableState<Boolean>,
): suspend CoroutineScope.() -> Unit = {
    submitTwoFactor(onResult as (Any?) -> Unit, ticket, code, error, usingRecoveryCode, codeField, focusRequester, submitting)
}
