// The app's navigator ("NewsViewModel", "ScreenHost"): one per MainScreens, holding the NavController, the snackbar host and the state the frame and screens read.
package app.feed

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.material3.SnackbarHostState
import androidx.core.app.NotificationManagerCompat
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.navigation.NavHostController
import app.news.Article
import app.news.Note
import app.news.Story
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import state.DeepLinks
import store.SettingsStore

class AppNavigator(
    @JvmField val navigator: NavHostController,
    @JvmField val context: Context,
    @JvmField val scope: CoroutineScope,
    @JvmField val snackbarHostState: SnackbarHostState,
) {
    /** The item that animates into the next screen: matched on id, and on key (by identity) when key is set. */
    class HeroTarget(val id: Int, val key: Any?)

    // State the frame shows (SettingsScreenContent2): a message dialog, a story sheet, a count dialog, a notice dialog.
    @JvmField val message = mutableStateOf<String?>(null)
    @JvmField val activeStory = mutableStateOf<Story?>(null)
    @JvmField val countNotice = mutableStateOf<Int?>(null)
    @JvmField val notice = mutableStateOf<Any?>(null)
    /** A "Download all" started here waits to be announced (DownloadStatusCoroutine kind 1), and the run last announced. */
    @JvmField val downloadPending = mutableStateOf(false)
    @JvmField val downloadShown = mutableStateOf<java.util.UUID?>(null)

    // Pending values the screens set and clear (NavigationActions kinds 3 to 6).
    @JvmField val pendingUrl = mutableStateOf<String?>(null)
    /** The link preview sheet's summary and story (StoryContentLambda kind 1): a page's link to another story of the site. */
    @JvmField val linkSheet = mutableStateOf<Pair<app.news.LinkSummary, Story>?>(null)
    @JvmField val pendingSignIn = mutableStateOf<Any?>(null)
    /** Id of a story held back by the reading budget (StoryOpenAction). */
    @JvmField val pendingAction = mutableStateOf<Int?>(null)
    @JvmField val selectedItem = mutableStateOf<Any?>(null)
    /** When set (by a two-pane layout), stories open through it instead of the article route. */
    @JvmField val pendingArticleRoute = mutableStateOf<((Int) -> Unit)?>(null)
    @JvmField val scrollAnchor = mutableStateOf<String?>(null)
    @JvmField val heroTarget = mutableStateOf<HeroTarget?>(null)
    @JvmField val overlayHandler = mutableStateOf<Any?>(null)
    @JvmField val selection = mutableStateOf<Any?>(null)
    @JvmField val countState = mutableStateOf(0)
    @JvmField val communityRefreshRequest = mutableIntStateOf(0)
    /** The community feed's top voices (NotesLoader) and the sections it is narrowed to (none: all). */
    @JvmField val communityVoices = mutableStateOf<List<app.news.Voice>>(emptyList())
    var sections: List<JSONObject> = emptyList()

    var visibleIds: List<Any?> = emptyList()
    /** (article id, update number) to scroll to once the article route opens (ResolveLinkCoroutine). */
    var pendingPair: Pair<Int, Int>? = null

    /** Id of the story whose narration waits for its article to load (0: none), and what plays it (SuspendTaskLambda kind 3). */
    var pendingStoryId by mutableIntStateOf(0)
    val player: Context get() = context

    /** Reader text size, saved as "text" in roax_settings (UiCallback kinds 2 and 3). */
    var textScale by mutableFloatStateOf(context.getSharedPreferences("roax_settings", 0).getFloat("text", 1f))

    val messageHost: SnackbarHostState get() = snackbarHostState

    // ---- navigation -------------------------------------------------------

    /** Opens a route of the graph (single top); a web address goes to the browser instead. */
    fun navigateTo(route: String) {
        val scheme = Uri.parse(route).scheme
        if (scheme == "https" || scheme == "http") {
            openInBrowser(route)
            return
        }
        navigator.navigate(route) { ConstantProvider(13).invoke(this) }
    }

    fun navigate(route: String) = navigateTo(route)

    /** Opens route in place of whatever stands above home. */
    fun navigateReplace(route: String) {
        navigator.navigate(route) { ConstantProvider(11).invoke(this) }
    }

    fun navigateReplace(action: () -> Unit) = action()

    /** Switches to a top-level tab, keeping each tab's own back stack. */
    fun openTab(route: String) {
        navigator.navigate(route) { ConstantProvider(14).invoke(this) }
    }

    fun selectTab(route: String) = openTab(route)

    /** Back one screen, or home when there is nothing to go back to. */
    fun goBack() {
        NavigationActions(this, 8).invoke()
    }

    fun navigateToSignIn() = navigateTo("signin")

    fun openSignIn() = navigateToSignIn()

    fun showSignIn() = navigateToSignIn()

    fun openSection(slug: String?) = navigateTo("section/" + (slug ?: ""))

    fun openCommunity() = navigateTo("community")

    fun openNewsletters() = navigateTo("newsletters")

    fun openSubscription() = navigateTo("subscribe")

    fun openSettings() = navigateTo("settings")

    fun openErrorReports() = navigateTo("reports")

    fun openPrivacyPolicy() = navigateTo("page/privacy")

    /** Opens a story, with the offline and reading-budget checks of StoryOpenAction. */
    fun openStory(id: Int) {
        StoryOpenAction(this, id, 0).invoke()
    }

    fun openStory(story: Story) = openStory(story.id)

    fun openArticle(id: Int) = openStory(id)

    fun open(story: Story) = openStory(story.id)

    /** The two-pane opener (JournalState's name for pendingArticleRoute). */
    var paneStoryOpener: ((Int) -> Unit)? by pendingArticleRoute

    fun openPerson(person: JSONObject) = navigateTo("author/" + person.optInt("id"))

    fun openTopic(tag: JSONObject) = navigateTo("tag/" + urlEncode(tag.optString("slug")))

    fun openNote(note: Note) = navigateTo("note/" + note.id)

    /** The note author's page (ShareActionThunk kind 1). */
    fun openProfile(note: Note) {
        ShareActionThunk(this, note).invoke()
    }

    /** Shares a community post as text (ShareActionThunk kind 0). */
    fun share(note: Note) {
        ShareActionThunk(note, this).invoke()
    }

    fun reportError(article: Article) = navigateTo("report/" + article.story.id)

    fun showChanges(article: Article) = navigateTo("changes/" + article.story.id)

    // ---- links --------------------------------------------------------------

    /** An app link or web address: site links are resolved to their screen, others open in the browser. */
    fun openUrl(url: String) {
        if (Uri.parse(url).scheme == "news-app") {
            // A link whose route the graph can't match (news-app://go/article/x) leaves the screen as it is.
            DeepLinks.parse(url)?.let { try { navigateTo(it) } catch (e: IllegalArgumentException) { } }
            return
        }
        @Suppress("UNCHECKED_CAST")
        scope.launch(block = ResolveLinkCoroutine(url, this, null) as suspend CoroutineScope.() -> Unit)
    }

    fun handleDeepLink(url: String) = openUrl(url)

    /** A link tapped in a page: relative links are taken against base; a link to a story of the site shows its preview sheet (one to a place in a story, #comment-/#update-, opens it there), links off the site go through the link gate. */
    fun openLink(url: String, base: String? = null) {
        val target = if (base == null) url else runCatching { java.net.URI(base).resolve(url).toString() }.getOrDefault(url)
        val host = Uri.parse(target).host?.removePrefix("www.")
        val siteHost = Uri.parse(app.news.ApiClient.baseUrl).host?.removePrefix("www.")
        if (host != null && host == siteHost) { if (base == null || Uri.parse(target).fragment != null) openUrl(target) else previewLink(target) } else pendingUrl.value = target
    }

    fun openInBrowser(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            showMessage("No app can open this link.")
        }
    }

    /** Shares a text through the system chooser. */
    fun shareStory(title: String, text: String) {
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, title)
            .putExtra(Intent.EXTRA_TEXT, text)
        val chooser = Intent.createChooser(intent, null)
        if (context !is Activity) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(chooser)
    }

    // ---- messages -------------------------------------------------------------

    /** Replaces any snackbar on screen with text (ResolveLinkCoroutine kind 1). */
    fun showMessage(text: String) {
        @Suppress("UNCHECKED_CAST")
        scope.launch(block = ResolveLinkCoroutine(this, text, null) as suspend CoroutineScope.() -> Unit)
    }

    /** An error shown in the frame's message dialog. */
    fun showError(text: String) {
        message.value = text
    }

    // ---- refresh --------------------------------------------------------------

    /** Asks every screen to reload: bumps the app-wide refresh tick that MainScreens passes to refresh. */
    fun refreshContent() {
        SettingsStore.refreshTick.value = SettingsStore.refreshTick.value + 1
        // The widgets' snapshot of saved stories too (SignOutCoroutine kind 2), e.g. after a save.
        scope.launch(block = SignOutCoroutine(2, this, null))
    }

    /** Runs on each refresh tick; the community feed reloads when it sees a new request. */
    fun refresh(tick: Int = SettingsStore.refreshTick.value) {
        communityRefreshRequest.intValue = tick
    }

    fun consumeCommunityRefresh(refreshKey: MutableIntState) {
        if (communityRefreshRequest.intValue != 0) {
            communityRefreshRequest.intValue = 0
            refreshKey.intValue = refreshKey.intValue + 1
        }
    }

    /** Called once when the frame first shows: the reader's hidden topics (the story menu's Hide/Show reads them). */
    fun start() {
        scope.launch { HiddenItemStore.loadHidden() }
    }

    /** Warns when alerts are switched on in the app but blocked in Android settings. */
    fun onNotificationsChanged(enabled: Boolean) {
        if (enabled && !NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            showMessage("Notifications are off in Android settings.")
        }
    }

    /** Whether the system bars should draw dark icons (a light page behind them). */
    fun chromeState(): Boolean = !when (ThemeMode.mode.value) {
        "dark" -> true
        "light" -> false
        else -> ThemeMode.systemDark.value
    }
}
