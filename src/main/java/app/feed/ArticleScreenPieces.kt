// The article top bar's pieces that ArticleScreenContent builds, written from its calls: the text size menu's content
// (NavigatorMenuItems: StoryScreens index 2, the text size slider, beside ActionMenuContent kind 4's "Text size" icon), the save button (HeaderActionClick, roax/v1/saved for the story id the screen
// holds, and StateIconContent, the bookmark that shows the saved flag) and the story menu (StoryMenuContent, the restart lambda of DropdownMenuContent).
package app.feed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.news.Article
import g6.AccountState
import kotlinx.coroutines.CoroutineScope

/** The menu's content: StoryScreens with the navigator and index [kind] (2: the text size slider), given the ColumnScope. */
class NavigatorMenuItems(navigator: AppNavigator, kind: Int) : (Any?, Composer, Int) -> Unit {
    private val screens = StoryScreens(navigator, kind)
    private val content: @Composable (Any?) -> Unit = { screens(it) }

    override fun invoke(scope: Any?, composer: Composer, changed: Int) = slot<(Any?, Composer, Int) -> Unit>(content)(scope, composer, changed)
}

/** The story screen's Article from its post (roax/v1/app/post/{id}): what the top bar and the end card read. */
fun articleOf(post: org.json.JSONObject): Article = Article(
    app.news.FeedStore.parseStory(post), post.optString("dek"), post.optString("modified"), emptyList(), post.optString("html"),
    post.optBoolean("locked"), emptyList(), if (post.isNull("audio")) null else post.optString("audio"), post.optInt("audio_secs"), post.optString("correction"), emptyList(),
    post.optJSONObject("comments")?.optBoolean("open") == true, post.optJSONObject("comments")?.optInt("count") ?: 0,
    app.news.AppData.optObjectList(post, "next").map(app.news.FeedStore::parseStory), null, emptyList(),
    app.news.AppData.parseFonts(app.news.AppData.optObject(post, "fonts")), post.optBoolean("ad_free"), null, null, null,
    emptyList(), emptyList(), null, emptyList(), null, emptyList(), post.optInt("versions"),
)

/**
 * Saves or unsaves story [storyId]: the first commit's SaveStoryAction (signed out it opens sign-in; otherwise the flag
 * flips once the server accepts the change, with a haptic tick and a message), with the activity's view for the tick.
 */
class HeaderActionClick(
    private val navigator: AppNavigator, private val scope: CoroutineScope, private val state: MutableState<Any?>,
    private val storyId: Int, private val account: AccountState, private val saved: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        val view = (navigator.context as android.app.Activity).window.decorView
        SaveStoryAction(navigator, scope, androidx.compose.runtime.mutableStateOf(app.news.SessionStore.signedIn.value), storyId, HapticFeedback(view), saved).invoke()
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

/**
 * The story menu ("More"): the first commit's DropdownMenuContent in ArticleScreenContent's states, in its order: the
 * report flag, the angle the sheet shows, whether a translation is shown and whether the language choice is asked for.
 */
@Suppress("UNCHECKED_CAST")
class StoryMenuContent(
    private val article: Article, private val reportState: MutableState<*>, private val navigator: AppNavigator,
    private val scope: CoroutineScope, private val angleState: MutableState<*>, private val menuOpen: MutableState<Boolean>,
    private val translationShown: MutableState<*>, private val translateRequested: MutableState<Boolean>,
) : (Any?, Composer, Int) -> Unit {
    private val content: @Composable (Any?) -> Unit = {
        (it as ColumnScope).DropdownMenuContent(article, reportState as MutableState<Boolean>, navigator, scope, angleState as MutableState<Article?>,
            menuOpen, translationShown as MutableState<Boolean>, translateRequested)
    }

    override fun invoke(scope: Any?, composer: Composer, changed: Int) = slot<(Any?, Composer, Int) -> Unit>(content)(scope, composer, changed)
}
