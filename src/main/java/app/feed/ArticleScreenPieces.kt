// The article top bar's pieces that ArticleScreenContent builds, written from its calls: the text size menu's content
// (NavigatorMenuItems: StoryScreens index 2, the text size slider, beside ActionMenuContent kind 4's "Text size" icon), the save button (HeaderActionClick, roax/v1/saved for the story id the screen
// holds, and StateIconContent, the bookmark that shows the saved flag) and the story menu (StoryMenuContent).
package app.feed

import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.news.ApiClient
import app.news.Article
import g6.AccountState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Runs a composable body as a ColumnScope slot (DropdownMenu's content). */
private fun columnSlot(content: @Composable () -> Unit): (Any?, Composer, Int) -> Unit =
    { _, composer, changed -> @Suppress("UNCHECKED_CAST") (content as (Composer, Int) -> Unit)(composer, changed) }

/** The menu's content: StoryScreens with the navigator and index [kind] (2: the text size slider), given the ColumnScope. */
class NavigatorMenuItems(navigator: AppNavigator, kind: Int) : (Any?, Composer, Int) -> Unit {
    private val screens = StoryScreens(navigator, kind)
    private val content: @Composable (Any?) -> Unit = { screens(it) }

    override fun invoke(scope: Any?, composer: Composer, changed: Int) = slot<(Any?, Composer, Int) -> Unit>(content)(scope, composer, changed)
}

/** The story screen's Article from its post (roax/v1/app/post/{id}): what the top bar and the end card read. */
fun articleOf(post: org.json.JSONObject): Article = Article(
    app.news.FeedStore.parseStory(post), post.optString("dek"), post.optString("modified"), emptyList(), post.optString("html"),
    post.optBoolean("locked"), emptyList(), null, 0, post.optString("correction"), emptyList(),
    post.optJSONObject("comments")?.optBoolean("open") == true, post.optJSONObject("comments")?.optInt("count") ?: 0,
    app.news.AppData.optObjectList(post, "next").map(app.news.FeedStore::parseStory), null, emptyList(),
    app.news.AppData.parseFonts(app.news.AppData.optObject(post, "fonts")), post.optBoolean("ad_free"), null, null, null,
    emptyList(), emptyList(), null, emptyList(), null, emptyList(), post.optInt("versions"),
)

/**
 * Saves or unsaves story [storyId]: signed out, it opens sign-in; otherwise the flag flips once the server accepts
 * the change, a message says which, and the screen reloads. A failure is shown as a message.
 */
class HeaderActionClick(
    private val navigator: AppNavigator, private val scope: CoroutineScope, private val state: MutableState<Any?>,
    private val storyId: Int, private val account: AccountState, private val saved: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        if (!app.news.SessionStore.signedIn.value) return navigator.navigateToSignIn()
        scope.launch {
            try {
                ApiClient.postJson("roax/v1/saved", mapOf("post_id" to storyId, "on" to !saved.value))
                saved.value = !saved.value
                navigator.showMessage(if (saved.value) "Saved" else "Removed from Saved")
                account.refresh()
            } catch (e: Exception) {
                navigator.showMessage(errorMessage(e))
            }
        }
    }
}

/** The save button's icon: the filled bookmark while [state] is true, else the outline. */
class StateIconContent(private val state: MutableState<Boolean>, private val kind: Int) : (Composer, Int) -> Unit {
    private val content: @Composable () -> Unit = {
        if (state.value) Icon(AppIcons.saved, "Remove from Saved") else Icon(IconSet.saved, "Save")
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = (content as (Composer, Int) -> Unit)(composer, changed)
}

/** The story menu: what changed (when the story has more than one version), report an error, send a tip, hide a topic; each closes the menu. */
class StoryMenuContent(
    private val article: Article, private val state: MutableState<Any?>, private val navigator: AppNavigator,
    private val scope: CoroutineScope, private val selected: MutableState<Any?>, private val menuOpen: MutableState<Boolean>,
    private val expanded: MutableState<String?>, private val loading: MutableState<Boolean>,
) : (Any?, Composer, Int) -> Unit {
    private val slot = columnSlot {
        if (article.versions > 1) {
            DropdownMenuItem({ Text("See what changed") }, { menuOpen.value = false; navigator.showChanges(article) }, Modifier.testTag("story-changes"))
        }
        DropdownMenuItem({ Text("Report an error") }, { menuOpen.value = false; navigator.reportError(article) }, Modifier.testTag("story-report"))
        DropdownMenuItem({ Text("Send a tip") }, { menuOpen.value = false; navigator.navigateTo("tip") }, Modifier.testTag("story-tip"))
        StoryFeedbackUi.HideTopicItems(article.story) { menuOpen.value = false }   // hide or show each of the story's topics
    }

    override fun invoke(scope: Any?, composer: Composer, changed: Int) = slot(scope, composer, changed)
}
