// FeedContent: the home screen (front page load, pull to refresh, the home column of ScreenContent3) and the other shared feed pieces, written from their callers.
package app.feed

import androidx.compose.foundation.layout.systemBars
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
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.news.ItemModel
import app.news.Newsletter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import app.news.Home
import app.news.Story

object FeedContent {

    /** titledMessage under the name its restart (SwitchedSectionLambda kind 1) calls, in [modifier]'s box. */
    @JvmStatic
    fun showTitleAndSubtitle(title: String, subtitle: String, modifier: Modifier?, composer: Composer, changed: Int) =
        runWith(composer) { Box(modifier ?: Modifier) { titledMessage(title, subtitle) } }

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

    @JvmStatic
    fun OutcomeSection(outcome: app.news.Outcome, width: Float, composer: Composer, changed: Int) = runWith(composer) { OutcomeCard(outcome, width) }

    /** The community feed with its tabs, filling the screen. */
    @Composable
    @JvmName("fillScreenContent")
    fun fillScreen() {
        Box(Modifier.fillMaxSize()) { CommunityFeed() }
    }

    /**
     * The front page: loads roax/v1/app/home (loadHome), shows it as the home column, and loads it
     * again on a pull or when the app asks for a refresh.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    @JvmName("showHomeScreenContent")
    fun showHomeScreen() {
        val homeVersion = remember { mutableStateOf("") }
        var data by remember { mutableStateOf<Pair<Home, Long?>?>(null) }
        var error by remember { mutableStateOf<Throwable?>(null) }
        val refreshingState = remember { mutableStateOf(false) }
        var refreshing by refreshingState
        var reload by remember { mutableIntStateOf(0) }
        val listState = rememberLazyListState()
        val tick = store.SettingsStore.refreshTick.collectAsState().value
        // The new-edition poll (VersionPollCoroutine, roax/v1/home-version): when the server's home version differs from the
        // one shown and the reader has been idle, it takes the list to the top and moves [update] on, which loads home again.
        val update = remember { mutableStateOf<Any?>(0) }
        val loadedAt = remember { mutableLongStateOf(0L) }
        val pollScope = rememberCoroutineScope()
        val poll = remember { PollStates() }
        LaunchedEffect(listState) { androidx.compose.runtime.snapshotFlow { listState.isScrollInProgress }.collect { if (it) poll.activity.record(1f) } }
        // Back from a stop: the time away (since MainActivity.onStop's "last"), which lets the poll ask at once and, past the server's away time, show a new edition.
        val context = androidx.compose.ui.platform.LocalContext.current
        androidx.lifecycle.compose.LifecycleStartEffect(Unit) {
            val last = context.getSharedPreferences("roax_visits", 0).getLong("last", 0L)
            if (last > 0L) poll.away.longValue = state.VisitTracker.clock() - last
            onStopOrDispose { }
        }
        LaunchedEffect(homeVersion.value, poll.away.longValue) {
            if (homeVersion.value.isEmpty()) return@LaunchedEffect
            @Suppress("UNCHECKED_CAST")
            slot<suspend CoroutineScope.() -> Unit>(VersionPollCoroutine(homeVersion.value, loadedAt.longValue, poll.activity, poll.away, poll.shown,
                poll.pending, poll.latest, refreshingState as MutableState<Any?>, 5f, pollScope, update, listState, homeVersion as MutableState<Any?>, null))(this)
        }
        LaunchedEffect(reload, tick, update.value) {
            try {
                data = loadHome(homeVersion)
                loadedAt.longValue = System.currentTimeMillis()
                error = null
            } catch (e: Exception) {
                error = e
            } finally {
                refreshing = false
            }
        }
        PullToRefreshBox(
            isRefreshing = refreshing,
            onRefresh = { initialized = true; refreshing = true; reload++ },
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
    @JvmName("homeSectionContent")
    fun homeSection(home: Home, offlineAt: Long?, listState: LazyListState) {
        val navigator = LocalNewsViewModel.current
        val slugs = app.news.Routes.frontPageSections.map { it.first }
        // A story goes through StoryOpenAction (navigator.openStory: the offline and reading-budget checks), other routes straight.
        val onOpen: (String) -> Unit = { route -> route.removePrefix("article/").toIntOrNull()?.let { navigator.openStory(it) } ?: navigator.navigateTo(route) }
        @Suppress("UNCHECKED_CAST")
        val content = ScreenContent3(home, Pair(slugs.take(2), slugs.drop(2)), homeEntries(home), onOpen, 3) as (LazyListScope) -> Any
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

    /** The comment thread (AppScreens.CommentSection), under the name ParamThunk restarts. */
    @JvmStatic
    @Composable
    fun CommentSection(id: Int, title: String? = null, onOpen: Function1<*, *>? = null, onCount: Function1<*, *>? = null) =
        AppScreens.CommentSection(id, title, onOpen, onCount)

    /** The community feed's loading row (FeedListContent, while a page loads). */
    @JvmField
    val CommentItem: @Composable androidx.compose.foundation.lazy.LazyItemScope.() -> Unit = { StoryComponents.loadingIndicator() }

    /** "1 paragraph", "3 paragraphs". */
    @JvmStatic
    fun pluralize(word: String, count: Int, plural: String = word + "s"): String = if (count == 1) "1 $word" else "$count $plural"

    // ---- Home lists: restart forwarders (Java, DispatchAction) and their composables. ----

    @JvmStatic
    fun showBriefingHeader(stories: ArrayList<*>, onOpen: Function1<*, *>, composer: Composer, changed: Int) =
        runWith(composer) { titledStories("Briefing", "briefing", stories, onOpen) }

    @JvmStatic
    fun showStatsCard(stories: ArrayList<*>, onOpen: Function1<*, *>, composer: Composer, changed: Int) =
        runWith(composer) { titledStories("Most read", "most", stories, onOpen) }

    @JvmStatic
    fun ShowItemsSection(stories: ArrayList<*>, onOpen: Function1<*, *>, composer: Composer, changed: Int) =
        runWith(composer) { titledStories("Latest", "latest", stories, onOpen) }

    @JvmStatic
    fun forYouScreen(stories: ArrayList<*>, onOpen: Function1<*, *>, composer: Composer, changed: Int) =
        runWith(composer) { titledStories("For you", "foryou", stories, onOpen) }

    @Composable
    @JvmName("showBriefingHeaderContent")
    fun showBriefingHeader(stories: List<Story>, onOpen: (String) -> Unit) = titledStories("Briefing", "briefing", stories, onOpen)

    @Composable
    @JvmName("forYouScreenContent")
    fun forYouScreen(stories: List<Story>, onOpen: (String) -> Unit) = titledStories("For you", "foryou", stories, onOpen)

    /** A titled block of stories of the home column; a tap opens the story's route. Nothing shows for an empty list. */
    @Composable
    private fun titledStories(title: String, tag: String, stories: List<*>, onOpen: Function1<*, *>) {
        if (stories.isEmpty()) return
        @Suppress("UNCHECKED_CAST")
        val open = storyRoute(onOpen as (String) -> Unit)
        Column(Modifier.testTag("home-$tag")) {
            StoryComponents.sectionHeader(title)
            stories.forEach { StoryComponents.storyItemFull(it as Story, open, dense = true) }
        }
    }

    /** A one-tab bar: the label, selecting it hands the label to [onSelect]. */
    @Composable
    @JvmName("TabBarContent")
    fun TabBar(label: String, onSelect: (String) -> Unit) {
        Row(Modifier.fillMaxWidth().testTag("tab-$label")) {
            FilterChip(selected = true, onClick = { onSelect(label) }, label = { Text(label) })
        }
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun TabBar(label: String, onSelect: Function1<*, *>, composer: Composer, changed: Int) =
        runWith(composer) { TabBar(label, onSelect as (String) -> Unit) }

    /** A front-page section block: its title (opening the section) and its stories. */
    @Composable
    @JvmName("renderSectionContent")
    fun renderSection(item: ItemModel, onOpen: (String) -> Unit) {
        Column(StoryComponents.screenPadding(Modifier).testTag("home-sec-" + item.section)) {
            val title = item.title.ifEmpty { item.section }
            Row(Modifier.fillMaxWidth().clickable { onOpen("section/" + item.section) }) {
                StoryComponents.sectionHeader(title)
            }
            if (item.label.isNotEmpty()) Text(item.label, style = labelTextStyle().copy(color = mutedColor()))
            val open = storyRoute(onOpen)
            // While a topic is snoozed (SnoozeStore), its stories are left out.
            app.news.SnoozeStore.snoozeFlow.collectAsState().value
            item.stories.filterNot(app.news.SnoozeStore::isSnoozed).forEachIndexed { i, story -> StoryComponents.storyItemFull(story, open, thumb = i == 0 || item.style != "rows", dense = i > 0) }
        }
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun renderSection(item: ItemModel, onOpen: Function1<*, *>, composer: Composer, changed: Int) =
        runWith(composer) { renderSection(item, onOpen as (String) -> Unit) }

    // ---- Paging of the section/tag feed, the For-you feed and the comments. ----

    /**
     * Loads the next page of a section or tag feed (fetchFeedPage) unless a page is loading, the last
     * page is in, or the last load failed.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun requestNextPage(
        kind: String, slug: String, scope: CoroutineScope, topic: MutableState<*>, page: MutableState<*>, totalPages: MutableState<*>,
        loading: MutableState<*>, refreshing: MutableState<*>, error: MutableState<*>, updated: MutableState<*>, stories: SnapshotStateList<*>,
    ) {
        val load = loading as MutableState<Boolean>
        val pageNo = page as MutableState<Int>
        val total = totalPages as MutableState<Int>
        val failed = error as MutableState<Throwable?>
        if (load.value || failed.value != null || (pageNo.value > 0 && pageNo.value >= total.value)) return
        load.value = true
        scope.launch {
            fetchFeedPage(kind, slug, stories as SnapshotStateList<Story>, pageNo, topic as MutableState<JSONObject?>,
                refreshing as MutableState<Boolean>, total, failed, updated as MutableState<Boolean>, load)
        }
    }

    /**
     * Loads the next For-you page (loadFeedPage) unless one is loading, there are no more, or the last
     * load failed (its retry clears the error first).
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun launchIfReady(
        navigator: AppNavigator, scope: CoroutineScope, page: MutableState<*>, fallback: MutableState<*>, hasMore: MutableState<*>,
        following: MutableState<*>, more: MutableState<*>, refreshing: MutableState<*>, error: MutableState<*>, stories: SnapshotStateList<*>,
    ) {
        val busy = refreshing as MutableState<Boolean>
        val failed = error as MutableState<Throwable?>
        val moreLeft = more as MutableState<Boolean>
        if (busy.value || failed.value != null || !moreLeft.value) return
        busy.value = true
        scope.launch {
            loadFeedPage(navigator, stories as SnapshotStateList<Story>, page as MutableState<Int>, fallback as MutableState<Boolean>,
                hasMore as MutableState<Boolean>, following as MutableState<List<JSONObject>>, moreLeft, failed, busy)
        }
    }

    /** The last load started of each comment thread (by post id); the next one starts once it has ended. */
    private val commentLoads = HashMap<Int, kotlinx.coroutines.Job>()

    /** Runs [load] on [scope] after the load of thread [postId] still running, so one load of a thread runs at a time. */
    internal fun launchCommentLoad(postId: Int, scope: CoroutineScope, load: suspend CoroutineScope.() -> Unit) {
        val running = commentLoads[postId]
        commentLoads[postId] = scope.launch { running?.join(); load() }
    }

    /** Reloads the comments of [postId] from the first page (CommentsPageLoader), once its load still running has ended. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun resetAndLaunch(
        postId: Int, scope: CoroutineScope, view: MutableState<*>, sort: MutableState<*>, hasMore: MutableState<*>, loading: MutableState<*>,
        open: MutableState<*>, reasons: MutableState<*>, error: MutableState<*>, page: MutableIntState, onCount: Function1<*, *>, comments: SnapshotStateList<*>,
    ) {
        val loader = CommentsPageLoader(postId, comments as MutableList<JSONObject?>, onCount as (Int) -> Unit, view as MutableState<String?>,
            sort as MutableState<String?>, page, hasMore as MutableState<Boolean?>, open as MutableState<Boolean?>,
            reasons as MutableState<JSONObject?>, error as MutableState<Exception?>, loading as MutableState<Boolean?>)
        launchCommentLoad(postId, scope) {
            comments.clear()
            page.intValue = 0
            (error as MutableState<Any?>).value = null
            (loading as MutableState<Any?>).value = true
            with(loader) { invoke() }
        }
    }

    // ---- Sign-in answers and the newsletter sign-up. ----

    /**
     * A sign-in answer (password, e-mail link, Google, passkey): a token signs in and goes back; a
     * 2-step ticket goes to [ticket]; anything else (or a failure) leaves a message in [error].
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun handleSignInResponse(navigator: AppNavigator, ticket: MutableState<*>, error: MutableState<*>, response: Any?) {
        val json = response as? JSONObject
        val token = json?.optString("token").orEmpty()
        when {
            token.isNotEmpty() -> {
                app.news.SessionStore.prefs.edit().putString("t", token).putString("name", json?.optJSONObject("user")?.optString("name")).putString("email", json?.optJSONObject("user")?.optString("email")).apply()
                app.news.SessionStore.signedIn.value = true
                (error as MutableState<Any?>).value = null
                navigator.showMessage("Signed in")
                navigator.goBack()
            }
            json != null && json.optString("ticket").isNotEmpty() -> (ticket as MutableState<Any?>).value = json.optString("ticket")
            else -> (error as MutableState<Any?>).value = json?.optString("message")?.ifEmpty { null } ?: "Sign-in didn’t work. Try again."
        }
    }

    /** Any other JSON answer of the account forms: its message is shown; a failure stays in [error]. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun handleJsonResponse(navigator: AppNavigator, result: MutableState<*>, error: MutableState<*>, response: JSONObject) {
        val message = response.optString("message")
        if (response.optBoolean("ok", true)) {
            (result as MutableState<Any?>).value = response
            if (message.isNotEmpty()) navigator.showMessage(message)
        } else {
            (error as MutableState<Any?>).value = message.ifEmpty { "Something went wrong. Try again." }
        }
    }

    /**
     * Signs [email] up to [newsletter] (SubscribeCoroutine) unless a sign-up is running; an address
     * without "@" leaves a message in [error] instead.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun submitEmailSignup(
        scope: CoroutineScope, email: MutableState<*>, result: MutableState<*>, busy: MutableState<*>, newsletter: Newsletter,
        startTime: Long, navigator: AppNavigator, error: MutableState<*>,
    ) {
        val running = busy as MutableState<Boolean>
        if (running.value) return
        val address = (email.value as String?).orEmpty().trim()
        if (!address.contains("@")) {
            (error as MutableState<Any?>).value = "Enter your email address."
            return
        }
        (error as MutableState<Any?>).value = ""
        running.value = true
        scope.launch(block = SubscribeCoroutine(newsletter, startTime, navigator, email as MutableState<String>, result as MutableState<Any?>, running))
    }

    /** A newsletter sign-up card: title, text, e-mail field and button, then the result line. */
    @Composable
    @JvmName("newsletterCardContent")
    fun newsletterCard(newsletter: Newsletter, modifier: Modifier?) {
        val navigator = LocalNewsViewModel.current
        val scope = rememberCoroutineScope()
        val email = remember { mutableStateOf(newsletter.email) }
        val result = remember { mutableStateOf<Any?>(null) }
        val busy = remember { mutableStateOf(false) }
        val error = remember { mutableStateOf("") }
        val start = remember { System.currentTimeMillis() }
        val submit = { submitEmailSignup(scope, email, result, busy, newsletter, start, navigator, error) }
        Column((modifier ?: Modifier).fillMaxWidth().padding(16.dp).testTag("newsletter-" + newsletter.list)) {
            Text(newsletter.title, style = titleTextStyle())
            if (newsletter.text.isNotEmpty()) Text(newsletter.text, style = bodyTextStyle())
            val done = result.value
            if (done != null) {
                Text(done.toString(), Modifier.padding(top = 8.dp), style = bodyTextStyle())
            } else {
                OutlinedTextField(email.value, { email.value = it }, Modifier.fillMaxWidth().padding(top = 8.dp), label = { Text("Email") }, singleLine = true,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Done),
                    keyboardActions = KeyboardActions(onDone = { submit() }))
                if (error.value.isNotEmpty()) Text(error.value, color = MaterialTheme.colorScheme.error)
                Button(onClick = submit, enabled = !busy.value, modifier = Modifier.padding(top = 8.dp)) { Text("Sign up") }
            }
        }
    }

    @JvmStatic
    fun newsletterCard(newsletter: Newsletter, modifier: Modifier?, composer: Composer, changed: Int) =
        runWith(composer) { newsletterCard(newsletter, modifier) }

    /** The offline screen (OfflineScreen.kt). */
    @JvmStatic @Composable fun renderOfflineSection() = OfflineScreen()
    @JvmStatic fun renderOfflineSection(changed: Int, composer: Composer) = runWith(composer) { renderOfflineSection() }

    /** What is being read aloud, with its controls (ListenBar.kt). */
    @JvmStatic @Composable fun playbackControls() = PlaybackControls()
    @JvmStatic fun playbackControls(changed: Int, composer: Composer) = runWith(composer) { playbackControls() }

    /** The reading journey (the journey route's body, AppScreens.handleW0). */
    @JvmStatic fun ReadingJourney(changed: Int, composer: Composer) = runWith(composer) { AppScreens.handleW0() }

    /** The topics and sections with their followed state (the topics route's body, AppScreens.handleY0). */
    @JvmStatic fun TopicFollowState(changed: Int, composer: Composer) = runWith(composer) { AppScreens.handleY0() }

    /** The reading-journey card (ui.ComposableDispatch kinds 2 and 4): streak and week, opening the journey screen. */
    @JvmStatic fun JourneyCard(changed: Int, composer: Composer) = runWith(composer) { ReadingJourneyCard() }

    /** The "Download all" button (ui.ComposableDispatch kind 7): ga.f_2 kind 17 starts it, or opens the offline screen while one runs. */
    @JvmStatic fun DownloadAllButton(changed: Int, composer: Composer) = runWith(composer) { DownloadAllAction() }

    /** The newsletter sign-up card under the name ui.WebViewCallback kind 2 uses. */
    @JvmStatic fun NewsletterForm(newsletter: Newsletter, modifier: Modifier?, composer: Composer, changed: Int) = newsletterCard(newsletter, modifier, composer, changed)

    /** The label of the "copy recovery codes" button (ga.f_2 kind 2 copies them; ui.WebViewCallback kind 1). */
    @JvmField val ListActionContent: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit = { Text("Copy codes") }

    /** The label of the password prompt's confirm button (ga.f_2 kind 10 runs the pending step with it; ui.WebViewCallback kind 5). */
    @JvmField val FooterText: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit = { Text("Continue") }

    /** The search icon buttons' contents (SettingsRowAction kinds 8+, 7 and 8 with ActionHandler 4, 5, 6): ScreenContentLambda4's Search icons. */
    @JvmField val actionFourIconContent = androidx.compose.runtime.internal.composableLambdaInstance(-1043621539, false, ScreenContentLambda4(1))
    @JvmField val actionFiveIconContent = androidx.compose.runtime.internal.composableLambdaInstance(-1043621540, false, ScreenContentLambda4(3))
    @JvmField val actionSixIconContent = androidx.compose.runtime.internal.composableLambdaInstance(-1043621541, false, ScreenContentLambda4(4))

    /** The composables ReportSubmitThunk, SaveThunk and SideEffectAction restart (RestartTargets.kt). */
    @JvmStatic @Composable fun ThemedIconButton(icon: androidx.compose.ui.graphics.vector.ImageVector, contentDescription: String, onClick: () -> Unit) = TintedIconButton(icon, contentDescription, onClick)
    @JvmStatic @Composable fun captionText(text: String, color: Long = 0L) = Caption(text, color)
    @JvmStatic @Composable fun renderWeekChart(journey: app.news.ReadingJourney) = WeekChart(journey)
    @JvmStatic @Composable fun WeekStrip(journey: app.news.ReadingJourney) = WeekDots(journey)

    /** The claim sheet the page opens for a tapped claim (ui.WebViewCallback kind 6). */
    @JvmStatic fun SheetHeader(claim: app.news.Claim, onDismiss: () -> Unit, composer: Composer, changed: Int) = runWith(composer) { ClaimSheet(claim, onDismiss) }

    /** The "Why you're seeing this" sheet of [story] (ScreenContentLambda kind 4, muted reasons from WhyOffStore) in a bottom sheet; NavAction kinds 1 and 3. */
    @JvmStatic
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun showWhyReason(story: Story, close: () -> Unit) {
        val host = LocalNewsViewModel.current
        val muted = app.news.WhyOffStore.state.collectAsState()
        androidx.compose.material3.ModalBottomSheet(close) { ScreenContentLambda(story, host, muted, 4)(this) }
    }

    /** The full-screen viewer over the article's pictures (ui.WebViewCallback kind 12): ViewerLambda kind 3 in a dialog. */
    @JvmStatic fun ShowCloseDialog(result: ItemsResult, onClose: () -> Unit, composer: Composer, changed: Int) = runWith(composer) {
        androidx.compose.ui.window.Dialog(onClose, androidx.compose.ui.window.DialogProperties(usePlatformDefaultWidth = false, decorFitsSystemWindows = false)) {
            val viewer = ViewerLambda(result, androidx.compose.ui.platform.LocalDensity.current, androidx.compose.foundation.layout.WindowInsets.systemBars, onClose, 3)
            viewer(androidx.compose.runtime.currentComposer, 0)
        }
    }

    /** One reading-journey badge (ui.WebViewCallback kind 13). */
    @JvmStatic fun renderBadge(badge: app.news.Badge, modifier: Modifier, composer: Composer, changed: Int) = runWith(composer) { JourneyBadge(badge, modifier) }

    /** The status dot of the claim sheet (app.news.ui.ScreenLambda kind 5); bit 1 of default drops the modifier. */
    @JvmStatic fun claimBadge(status: String, modifier: Modifier?, composer: Composer, changed: Int, default: Int) =
        runWith(composer) { ClaimBadge(status, if (default and 2 != 0 || modifier == null) Modifier else modifier) }

    /** The festival mark over the header wordmark (LogoOverlay), as DialogAction kinds 3+ (its restart scopes) call it. */
    @JvmStatic fun showFestLogo(changed: Int, modifier: Modifier?, composer: Composer) = runWith(composer) { LogoOverlay(modifier ?: Modifier) }

    /** The story's text as a narration for PlaybackController. */
    @JvmStatic fun toPlayable(article: app.news.Article): app.listen.Narration = narrationOf(article.story, article.html)

    /** The story page ComposeAction2 restarts (StoryPage in ButtonRestartTargets.kt). */
    @JvmStatic
    fun StoryScreen(
        article: app.news.Article, at: Int, translation: app.news.Translation?, language: String?, onOriginal: Function0<*>, textScale: Float,
        onRight: Function0<*>, onClick: Function0<*>, composer: Composer, changed: Int,
    ) = runWith(composer) { StoryPage(article, at, translation, language, { onOriginal.invoke() }, textScale, { onRight.invoke() }, { onClick.invoke() }) }
}

/** The comments reload, under the name the Kotlin callers use. */
fun resetAndLaunch(
    postId: Int, scope: CoroutineScope, view: MutableState<*>, sort: MutableState<*>, hasMore: MutableState<*>, loading: MutableState<*>,
    open: MutableState<*>, reasons: MutableState<*>, error: MutableState<*>, page: MutableIntState, onCount: Function1<*, *>, comments: SnapshotStateList<*>,
) = FeedContent.resetAndLaunch(postId, scope, view, sort, hasMore, loading, open, reasons, error, page, onCount, comments)

/** The newsletter sign-up, under the name the Kotlin callers use. */
fun submitEmailSignup(
    scope: CoroutineScope, email: MutableState<*>, result: MutableState<*>, busy: MutableState<*>, newsletter: Newsletter,
    startTime: Long, navigator: AppNavigator, error: MutableState<*>,
) = FeedContent.submitEmailSignup(scope, email, result, busy, newsletter, startTime, navigator, error)

/** True until the first front-page load (loadHome) has taken it. */
internal var initialized = true
