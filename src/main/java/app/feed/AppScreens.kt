// AppScreens: the section and tag feed screen (StoryFeed) and small state helpers of the route bodies, written from their callers.
package app.feed

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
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
import androidx.compose.foundation.clickable
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.news.Story
import org.json.JSONObject
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.rememberCoroutineScope
import app.news.FeedStore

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
        val nearEnd by remember(stories) {
            // Counted from the stories (the title is item 0), not the last layout's count, which is stale when a page arrives.
            derivedStateOf { (listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0) >= stories.size - 2 }
        }
        val wantPage = if (nearEnd && page.value < totalPages.value && error.value == null) page.value + 1 else page.value
        LaunchedEffect(kind, slug, wantPage) {
            if (page.value == 0 || wantPage > page.value) {
                loading.value = true
                fetchFeedPage(kind, slug, stories, page, topic, refreshing, totalPages, error, updated, loading)
            }
        }
        val slugState = remember(slug) { mutableStateOf(slug.ifEmpty { kind.replaceFirstChar(Char::uppercase) }) }   // the title when no topic names it
        // The snoozed topics (SnoozeStore), so the list leaves their stories out while a snooze lasts.
        val snoozed = app.news.SnoozeStore.snoozeFlow.collectAsState()
        @Suppress("UNCHECKED_CAST")
        LazyColumn(Modifier.fillMaxSize().testTag("feed-$kind"), state = listState) {
            LazyFormContent(stories, navigator, topic as MutableState<Boolean>, error as MutableState<p2.y_2>, slugState as MutableState<String?>, loading, snoozed as MutableState<*>, updated)(this)
        }
    }

    // ---- Paging and sign-in helpers under the names the Java callers use. ----

    @JvmStatic
    fun requestNextPage(
        kind: String, slug: String, scope: CoroutineScope, topic: MutableState<*>, page: MutableState<*>, totalPages: MutableState<*>,
        loading: MutableState<*>, refreshing: MutableState<*>, error: MutableState<*>, updated: MutableState<*>, stories: SnapshotStateList<*>,
    ) = FeedContent.requestNextPage(kind, slug, scope, topic, page, totalPages, loading, refreshing, error, updated, stories)

    @JvmStatic
    fun launchIfReady(
        navigator: AppNavigator, scope: CoroutineScope, page: MutableState<*>, fallback: MutableState<*>, hasMore: MutableState<*>,
        following: MutableState<*>, more: MutableState<*>, refreshing: MutableState<*>, error: MutableState<*>, stories: SnapshotStateList<*>,
    ) = FeedContent.launchIfReady(navigator, scope, page, fallback, hasMore, following, more, refreshing, error, stories)

    /**
     * Runs one sign-in method ([method]: "link", "pk" or "g") unless one is running: [busy] holds the
     * running method, [error] the failure message; [block] is the method's suspend lambda.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun submitEmail(scope: CoroutineScope, busy: MutableState<*>, error: MutableState<*>, method: String, block: Any) {
        val running = busy as MutableState<Any?>
        if (running.value != null && running.value != false) return
        running.value = method
        (error as MutableState<Any?>).value = null
        scope.launch {
            try {
                if (block is Function2<*, *, *>) (block as suspend CoroutineScope.() -> Unit)(this) else (block as suspend () -> Unit)()
            } catch (e: Exception) {
                error.value = StoryComponents.errorMessage(e)
            } finally {
                running.value = null
            }
        }
    }

    /**
     * A sideways swipe on an article (PairToggleAction: +1 next, -1 previous): opens the story [step] places from
     * [article]'s in the list the reader came from (navigator.visibleIds), with a haptic tick; nothing at either end.
     */
    @JvmStatic
    fun openAdjacentStory(navigator: AppNavigator, article: app.news.Article, haptics: androidx.compose.ui.hapticfeedback.HapticFeedback, step: Int) {
        val ids = navigator.visibleIds
        val index = ids.indexOf(article.story.id)
        if (index < 0) return
        val next = ids.getOrNull(index + step) as? Int ?: return
        haptics.performHapticFeedback(androidx.compose.ui.hapticfeedback.HapticFeedbackType.TextHandleMove)
        navigator.openStory(next)
    }

    // ---- Route contents without arguments (ScreenContent2 kinds, see RouteScreens.kt). ----

    /** A screen title over a column of content. */
    @Composable
    private fun titled(title: String, tag: String, content: @Composable () -> Unit) {
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).testTag(tag)) {
            StoryComponents.sectionHeader(title, StoryComponents.screenPadding(Modifier))
            content()
        }
    }

    /** sections: the navigation sections and their sub-sections (Routes.sectionTree). */
    @JvmField
    val handleDUpper: @Composable () -> Unit = {
        val navigator = LocalNewsViewModel.current
        titled("Sections", "sections") {
            app.news.Routes.sectionTree.forEach { (slug, name, subs) ->
                Text(name, StoryComponents.screenPadding(Modifier).fillMaxWidth().clickable { navigator.openSection(slug) }.padding(vertical = 12.dp).testTag("section-$slug"), style = titleTextStyle())
                subs.forEach { (subSlug, subName) ->
                    Text(subName, StoryComponents.screenPadding(Modifier).fillMaxWidth().clickable { navigator.openSection(subSlug) }.padding(start = 16.dp, top = 6.dp, bottom = 6.dp), style = bodyTextStyle())
                }
            }
        }
    }

    /** saved: the saved stories. */
    @JvmField
    val handleLUpper: @Composable () -> Unit = {
        val navigator = LocalNewsViewModel.current
        val saved = store.SavedStore.articles.collectAsState().value
        // The list is the account's (roax/v1/saved): fetched again each time the screen opens.
        LaunchedEffect(Unit) { if (app.news.SessionStore.signedIn.value) try { FeedSync.refresh() } catch (e: kotlinx.coroutines.CancellationException) { throw e } catch (e: Exception) { navigator.showMessage(StoryComponents.errorMessage(e)) } }
        titled("Saved", "saved") {
            if (saved.isEmpty()) StoryComponents.titledMessage("Nothing saved yet", "Tap the bookmark on a story to read it later.")
            saved.forEach { StoryComponents.storyItemFull(it, { s -> navigator.openStory(s) }, modifier = StoryComponents.screenPadding(Modifier)) }
        }
    }

    /** history: the stories read while signed in (roax/v1/history). */
    @JvmField
    val handleE0: @Composable () -> Unit = {
        val navigator = LocalNewsViewModel.current
        val signedIn = remember { mutableStateOf(app.news.SessionStore.signedIn.value) }
        val stories = remember { mutableStateOf<List<Story>?>(null) }
        val error = remember { mutableStateOf<Throwable?>(null) }
        // The pause switch (UiEventHandler kind 1 posts roax/v1/me/history-pause), set from the account's history_paused.
        val keep = remember { mutableStateOf(true) }
        val scope = rememberCoroutineScope()
        LaunchedEffect(Unit) {
            try { stories.value = loadHistory(signedIn) } catch (e: Exception) { error.value = e }
            if (signedIn.value) try { keep.value = !app.news.ApiClient.getObject("roax/v1/me").optBoolean("history_paused") } catch (_: Exception) {}
        }
        titled("History", "history") {
            if (signedIn.value) Row(StoryComponents.screenPadding(Modifier).fillMaxWidth().toggleable(keep.value, onValueChange = UiEventHandler(navigator, scope, keep)).testTag("history-keep"), verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
                Text("Keep reading history", Modifier.weight(1f), style = bodyTextStyle())
                androidx.compose.material3.Switch(keep.value, null)
            }
            val list = stories.value
            val failed = error.value
            when {
                failed != null -> Text(StoryComponents.errorMessage(failed), StoryComponents.screenPadding(Modifier))
                list == null -> StoryComponents.loadingIndicator()
                list.isEmpty() -> StoryComponents.titledMessage("No history yet", if (signedIn.value) "" else "Sign in to keep your reading history.")
                else -> list.forEach { StoryComponents.storyItemFull(it, { s -> navigator.openStory(s) }, modifier = StoryComponents.screenPadding(Modifier)) }
            }
        }
    }

    /** community/new: writing a community post. */
    @JvmField
    val handleK0Upper: @Composable () -> Unit = { NewPostScreen() }

    // ---- Loading helper of the route screens below. ----

    /** The version comparison under the name ButtonActionLambda (Java) calls, with the caller's composer. */
    @JvmStatic
    fun showChangeDialog(storyId: Int, older: AppVersion, newer: AppVersion, composer: androidx.compose.runtime.Composer, changed: Int) =
        runWith(composer) { app.feed.showChangeDialog(storyId, older, newer) }

    /** The label of the reading-budget stop's "budget-anyway" button (ButtonActionLambda kind 1; BudgetActions kind 0 opens the story). */
    @JvmField val budgetAnywayLabel: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit = { Text("Read anyway") }

    /** Runs [load] for [key]; shows a spinner, then [content] with the answer, or the error with a retry. */
    @Composable
    internal fun <T : Any> Loaded(key: Any?, load: suspend () -> T, content: @Composable (T) -> Unit) {
        val value = remember(key) { mutableStateOf<T?>(null) }
        val error = remember(key) { mutableStateOf<Throwable?>(null) }
        val attempt = remember(key) { mutableStateOf(0) }
        LaunchedEffect(key, attempt.value) {
            try {
                value.value = load()
                error.value = null
            } catch (e: kotlinx.coroutines.CancellationException) {
                throw e
            } catch (e: Exception) {
                error.value = e
            }
        }
        val loaded = value.value
        val failed = error.value
        when {
            loaded != null -> content(loaded)
            failed != null -> StoryComponents.errorView(failed, { error.value = null; attempt.value++ })
            else -> StoryComponents.loadingIndicator()
        }
    }

    // ---- Routes with arguments (ArgumentRouteLambda). ----

    /** article/{id}?at=: the story (roax/v1/app/post/{id}) in the reader, with comments and share. */
    @JvmStatic
    @Composable
    fun StoryBar(id: Int, at: Int = 0) {
        val navigator = LocalNewsViewModel.current
        // Offline, a story saved on this phone (Download all, the morning prefetch) opens from StoryCache.
        Loaded(id, { try { FeedStore.fetchWithOfflineFallback("roax/v1/app/post/$id") as JSONObject } catch (e: app.news.ApiException) { java.io.File(app.news.StoryCache.storiesDir(navigator.context), "$id.json").takeIf { e.isLikelyOffline && it.exists() }?.let { JSONObject(it.readText()) } ?: throw e } }) { post ->
            Column(Modifier.fillMaxSize().testTag("article")) {
                val saved = remember(id) { mutableStateOf(post.optBoolean("saved")) }
                val scope = rememberCoroutineScope()
                // The top bar's actions (ArticleScreenContent): text size, save, share and the story menu (DropdownMenuContent).
                val article = remember(post) { articleOf(post) }
                // The story menu's states (DropdownMenuContent): another angle asked for, the translation shown or pending, the language choice asked for.
                val angle = remember(id) { mutableStateOf<Any?>(null) }
                val translation = remember(id) { mutableStateOf<app.news.Translation?>(null) }
                val translating = remember(id) { mutableStateOf<String?>(null) }
                val shown = remember(id) { mutableStateOf<Any?>(false) }
                androidx.compose.runtime.SideEffect { shown.value = translation.value != null }
                val chooseLanguage = remember(id) { mutableStateOf(false) }
                val bar = remember(post) {
                    val loaded = g6.AccountState(screens.LoadedState(article), {}, null)
                    @Suppress("UNCHECKED_CAST")
                    ArticleScreenContent(mutableStateOf(false), navigator, scope, id, saved, loaded, loaded, mutableStateOf(false), mutableStateOf(false), angle, shown as MutableState<String?>, chooseLanguage)
                }
                // Back (AppNavigator.goBack: home when the story replaced the screen it was opened from), as the tab bar shows on tabs only.
                ScreenTopBar(actions = { bar(androidx.compose.runtime.currentComposer, 0) })
                // The byline: the authors' names, the reading time and when it was published.
                val byline = listOf(app.news.AppData.optObjectList(post, "authors").map { it.optString("name") }.filter { it.isNotEmpty() }.joinToString(", "),
                    post.optInt("minutes").takeIf { it > 0 }?.let { "$it min read" }.orEmpty(), RelativeTime.format(post.optString("date"))).filter { it.isNotEmpty() }
                if (byline.isNotEmpty()) Text(byline.joinToString(" · "), StoryComponents.screenPadding(Modifier).padding(top = 8.dp).testTag("byline"), style = labelTextStyle())
                article.audioUrl?.let { StoryAudio(it, article.audioSecs) }
                Box(Modifier.weight(1f).storySwipe(navigator, article, androidx.compose.ui.platform.LocalHapticFeedback.current)) {
                    if (translation.value != null || translating.value != null) StoryPage(article, 0, translation.value, translating.value, { translation.value = null }, navigator.textScale, {}, {})
                    else StoryScreens(navigator, 0)(post)
                }
                StoryMenuSheets(article, scope, angle, chooseLanguage, translating, translation)
                // The end card (ParamsHandler: StoryEndCard with reactions; members, who may gift, see the gift chip).
                remember(post) { ParamsHandler(article.story, true, app.news.MembershipChecker.isMember.value, 0) }(androidx.compose.runtime.currentComposer, 0)
                Row(StoryComponents.screenPadding(Modifier).fillMaxWidth()) {
                    val comments = post.optJSONObject("comments")
                    if (comments != null && (comments.optBoolean("open") || comments.optInt("count") > 0)) {
                        TextButton({ navigator.navigateTo("comments/$id") }, Modifier.testTag("article-comments")) {
                            Text("Comments (" + comments.optInt("count") + ")")
                        }
                    }
                    // The view of the story (history) and, signed in, the saved flag from the account's list (syncSavedState).
                    LaunchedEffect(id) { app.news.syncSavedState(mutableStateOf(app.news.SessionStore.signedIn.value), saved, id) }
                    // The story being read is the continue-reading widget's (nothing else stores roax_surfaces "continue").
                    LaunchedEffect(id) { app.news.Surfaces.reading(navigator.context, id, post) }
                }
                listenBar(post)
                ShakeForAngle(navigator, article.story)
                // A tapped picture (the page's pictures and the tapped one, which PostRunnable stores as the navigator's selected item) opens the viewer (WebViewCallback kind 12).
                (navigator.selectedItem.value as? ItemsResult)?.let { remember(it) { ui.WebViewCallback(it, { navigator.selectedItem.value = null }, 0, 12) }(androidx.compose.runtime.currentComposer, 0) }
            }
        }
    }

    /**
     * comments/{id}: the comment thread of story [id] page by page (CommentsPageLoader through
     * resetAndLaunch), each comment with its replies, and a field to post a comment.
     */
    @JvmStatic
    @Composable
    fun CommentSection(id: Int, title: String? = null, onOpen: Function1<*, *>? = null, onCount: Function1<*, *>? = null) {
        val navigator = LocalNewsViewModel.current
        val scope = rememberCoroutineScope()
        val comments = remember(id) { mutableStateListOf<JSONObject?>() }
        val view = remember(id) { mutableStateOf<String?>(null) }
        val sort = remember(id) { mutableStateOf<String?>(null) }
        val hasMore = remember(id) { mutableStateOf<Boolean?>(false) }
        val loading = remember(id) { mutableStateOf<Boolean?>(true) }
        val open = remember(id) { mutableStateOf<Boolean?>(true) }
        val reasons = remember(id) { mutableStateOf<JSONObject?>(null) }
        val error = remember(id) { mutableStateOf<Exception?>(null) }
        val page = remember(id) { mutableIntStateOf(0) }
        val text = remember(id) { mutableStateOf("") }
        val sending = remember(id) { mutableStateOf(false) }
        val images = remember(id) { androidx.compose.runtime.mutableStateListOf<java.io.File>() }
        val editing = remember(id) { mutableStateOf<JSONObject?>(null) }
        val selected = remember(id) { mutableStateOf<JSONObject?>(null) }
        val deleteTarget = remember(id) { mutableStateOf<Any?>(null) }
        val count: Function1<*, *> = onCount ?: { _: Int -> }
        val reload = { FeedContent.resetAndLaunch(id, scope, view, sort, hasMore, loading, open, reasons, error, page, count, comments) }
        LaunchedEffect(id) { reload() }
        LazyColumn(Modifier.fillMaxSize().testTag("comments")) {
            item(key = "title") { StoryComponents.sectionHeader(title ?: "Comments", StoryComponents.screenPadding(Modifier)) }
            if (open.value == true) item(key = "write") {
                Column(StoryComponents.screenPadding(Modifier).fillMaxWidth()) {
                    // A reply (ReplyAction) or an edit (CommentAction) in hand: said above the field, with a way back to a new comment.
                    val inHand = editing.value?.let { "Editing your comment" } ?: selected.value?.let { "Replying to " + it.optString("name") }
                    if (inHand != null) Row {
                        Text(inHand, Modifier.padding(top = 12.dp), style = labelTextStyle())
                        TextButton({ editing.value = null; selected.value = null; text.value = "" }) { Text("Cancel") }
                    }
                    OutlinedTextField(text.value, { text.value = it }, Modifier.fillMaxWidth().testTag("comment-field"), label = { Text("Add a comment") })
                    Button(onClick = {
                        // CommentSubmitCoroutine (through RefreshTrigger) posts or edits, with the attached image, then reloads the thread.
                        if (!app.news.SessionStore.signedIn.value) navigator.navigateToSignIn() else if (!sending.value)
                            RefreshTrigger(scope, sending, images, navigator, editing, text, id, selected, comments, page, view, sort, count, hasMore, loading, open, reasons, error).invoke()
                    }, enabled = !sending.value && text.value.isNotBlank(), modifier = Modifier.padding(top = 8.dp)) { Text("Post") }
                    addPictureButton(images, 4)   // CommentSubmitCoroutine uploads the first (comments/image)
                }
            }
            // Each comment with its replies (ReplyListContent: reply, edit, delete; like and report reload the thread through ThreadAction).
            val rows = comments.filterNotNull()
            itemsIndexed(rows, key = { i, c -> "c" + c.optInt("id", i) }) { i, _ ->
                ReplyListContent(i, rows, onOpen as ((JSONObject) -> Unit)?, selected, navigator, comments as SnapshotStateList<JSONObject>, page, view, scope, id,
                    count as (JSONObject) -> Unit, editing, text, selected, sort as MutableState<Boolean>, hasMore as MutableState<Set<String>>,
                    loading as MutableState<Int>, open as MutableState<Boolean>, reasons as MutableState<Boolean>, error as MutableState<Boolean>, deleteTarget as MutableState<JSONObject?>)
            }
            // The footer (VersionListItem): a spinner while loading, else the next page once the list is scrolled to it (its own
            // item once loaded, so a page that fills the screen doesn't recompose a still-placed spinner into the next load).
            if (error.value == null) item(key = if (loading.value == true) "loading" else "more", content = slot(composableLambdaInstance(-1268213571, true, VersionListItem(id, scope, hasMore as MutableState<Any?>,
                loading as MutableState<Any?>, view as MutableState<Any?>, sort as MutableState<Any?>, open as MutableState<Any?>, reasons as MutableState<Any?>,
                error as MutableState<Any?>, page, count as (Any?) -> Unit, comments as SnapshotStateList<Any?>))))
            // A failed load with its retry, or the empty or closed thread's words (CommentsListItem).
            if (error.value != null || (loading.value == false && (comments.isEmpty() || open.value == false)))
                item(key = "state", content = slot(composableLambdaInstance(-1407797747, true, CommentsListItem(onOpen as ((Any?) -> Unit)?, comments as SnapshotStateList<Any?>,
                    page, view as MutableState<String>, scope, id, count as (Any?) -> Unit, error as MutableState<Throwable?>, sort as MutableState<Any?>,
                    hasMore as MutableState<Any?>, loading as MutableState<Any?>, open as MutableState<Boolean>, reasons as MutableState<Any?>))))
        }
        // Deleting the reader's own comment (DeleteAction) asks first; DeferredAction2 kind 3 (l0_2 kind 18) deletes it, then the thread reloads.
        (deleteTarget.value as? JSONObject)?.let { target ->
            androidx.compose.material3.AlertDialog({ deleteTarget.value = null }, confirmButton = {
                val delete = DeferredAction2(scope, deleteTarget, target, navigator, ThreadAction(comments, page, view, scope, sort, id, count, hasMore, loading, open, reasons, error, 0), 3)
                TextButton({ delete() }) { Text("Delete") }
            }, dismissButton = { TextButton({ deleteTarget.value = null }) { Text("Cancel") } }, text = { Text("Delete this comment?") })
        }
    }

    /** "Add a picture": the system photo picker (ActivityActionLambda); AddPhotosJob copies the picked photos into [images], at most [max]. */
    @Composable
    private fun addPictureButton(images: MutableList<java.io.File>, max: Int) {
        val navigator = LocalNewsViewModel.current
        val scope = rememberCoroutineScope()
        val adding = remember { mutableStateOf(false) }
        // Several at once (UriSelectionHandler hands them to importUris); none picked leaves the button as it was.
        val onPicked = remember(images) { UriSelectionHandler(scope, adding, max, images, navigator) }
        val picker = androidx.activity.compose.rememberLauncherForActivityResult(androidx.activity.result.contract.ActivityResultContracts.PickMultipleVisualMedia(max)) { uris ->
            if (uris.isEmpty()) adding.value = false
            onPicked(uris)
        }
        TextButton({ adding.value = true; ActivityActionLambda(picker, 0).invoke() }, enabled = !adding.value) { Text(if (images.isEmpty()) "Add a picture" else "Pictures added: ${images.size}") }
    }

    /** linkin/{token} and signin (no token): signs in with a link token, or asks for the e-mail address and then the code. */
    @JvmStatic
    @Composable
    fun SignInContent(token: String) {
        val navigator = LocalNewsViewModel.current
        val scope = rememberCoroutineScope()
        val ticket = remember { mutableStateOf<Any?>(null) }
        val error = remember { mutableStateOf<Any?>(null) }
        val busy = remember { mutableStateOf<Any?>(null) }
        val email = remember { mutableStateOf("") }
        val code = remember { mutableStateOf("") }
        val sent = remember { mutableStateOf(false) }
        val useToken: (String) -> Unit = { t ->
            submitEmail(scope, busy, error, "link", suspend {
                FeedContent.handleSignInResponse(navigator, ticket, error, app.news.ApiClient.postForm("roax/v1/app/link", mapOf("token" to t)))
            })
        }
        if (token.isNotEmpty()) LaunchedEffect(token) { useToken(token) }
        // 2-step on: the answer's ticket asks for the authenticator code (auth/2fa answers the session).
        val twoStepDone: (Any?) -> Unit = { FeedContent.handleSignInResponse(navigator, ticket, error, it) }
        titled("Sign in", "signin") {
            Column(StoryComponents.screenPadding(Modifier).fillMaxWidth()) {
                if (ticket.value is String) ActionComposables.TwoFactorContent(ticket.value as String, twoStepDone, { ticket.value = null; sent.value = false })
                else if (!sent.value) {
                    Text("We’ll email you a link and a code to sign in.", style = bodyTextStyle())
                    OutlinedTextField(email.value, { email.value = it }, Modifier.fillMaxWidth().testTag("signin-email"), label = { Text("Email") }, singleLine = true,
                        keyboardOptions = androidx.compose.foundation.text.KeyboardOptions(keyboardType = androidx.compose.ui.text.input.KeyboardType.Email))
                    Button(onClick = {
                        submitEmail(scope, busy, error, "link", suspend {
                            app.news.ApiClient.postForm("roax/v1/auth/email", mapOf("email" to email.value.trim()))
                            sent.value = true
                        })
                    }, enabled = busy.value == null && email.value.contains("@"), modifier = Modifier.padding(top = 8.dp)) { Text("Email me a sign-in link") }
                    // Passkey (kind 0) and Google (kind 1) through the Credential Manager (FetchJsonCoroutine); the answer goes the same way as the code's.
                    for ((kind, label) in listOf(0 to "Sign in with a passkey", 1 to "Sign in with Google"))
                        TextButton({ AuthenticatorLinkAction(navigator, ticket, error, scope, busy, kind).invoke() }, enabled = busy.value == null) { Text(label) }
                } else {
                    Text("Open the link we sent to ${email.value}, or enter the code.", style = bodyTextStyle())
                    OutlinedTextField(code.value, { code.value = it.filter(Char::isDigit).take(6) }, Modifier.fillMaxWidth().testTag("signin-code"), label = { Text("Code") }, singleLine = true)
                    Button(onClick = { useToken(code.value) }, enabled = busy.value == null && code.value.length == 6, modifier = Modifier.padding(top = 8.dp)) { Text("Sign in") }
                }
                (error.value as? String)?.let { Text(it, color = MaterialTheme.colorScheme.error) }
                if (busy.value != null) StoryComponents.loadingIndicator()
            }
        }
    }

    /** changes/{id}: the versions of story [id] (roax/v1/app/history/{id}) compared in StoryChangesContent. */
    @JvmStatic
    fun ChangesSection(id: Int, changed: Int, composer: Composer) = runWith(composer) {
        Loaded(id, { app.news.ApiClient.getObject("roax/v1/app/history/$id") }) { StoryChangesContent(id, it) }
    }

    /** report/{id}: reporting an error in story [id]. */
    @JvmStatic
    fun EntrySection(id: Int, changed: Int, composer: Composer) = runWith(composer) { ReportErrorScreen(id) }

    /** people/{id}: a reader's profile and community posts. */
    @JvmStatic
    fun showPeopleSection(id: Int, changed: Int, composer: Composer) = runWith(composer) { ProfilePage(id, "profile") }

    /** author/{id}: an author's profile and stories. */
    @JvmStatic
    fun settingsSection(id: Int, changed: Int, composer: Composer) = runWith(composer) { ProfilePage(id, "author") }

    /** An author or reader page (roax/v1/app/{kind}/{id}): name, title, bio, then the stories. */
    @Composable
    fun ProfilePage(id: Int, kind: String) {
        val navigator = LocalNewsViewModel.current
        Loaded(kind to id, { app.news.ApiClient.getObject("roax/v1/app/$kind/$id") }) { page ->
            val stories = app.news.AppData.optObjectList(page, "stories").map { FeedStore.parseStory(it) }
            LazyColumn(Modifier.fillMaxSize().testTag("$kind-$id")) {
                item(key = "head") {
                    // An author's page leads with the profile header and its follow pill (FollowUserAction).
                    if (kind == "author") {
                        val following = remember(id) { mutableStateOf(page.optBoolean("following")) }
                        Box(StoryComponents.screenPadding(Modifier)) {
                            ProfileHeaderItem(id, navigator, rememberCoroutineScope(), page, following, remember(id) { mutableStateOf<String?>(null) }, following.value)
                        }
                    } else Column(StoryComponents.screenPadding(Modifier)) {
                        StoryComponents.sectionHeader(page.optString("name"))
                        if (page.optString("title").isNotEmpty()) Text(page.optString("title"), style = labelTextStyle())
                        if (page.optString("bio").isNotEmpty()) Text(page.optString("bio"), style = bodyTextStyle())
                    }
                }
                itemsIndexed(stories, key = { _, s -> s.id }) { _, story ->
                    StoryComponents.storyItemFull(story, { navigator.openStory(it) }, modifier = StoryComponents.screenPadding(Modifier))
                }
            }
        }
    }

    /** The error report form for story [id] (ReportErrorContent, sent by sendErrorReport to roax/v1/corrections), under the story's kicker and title. */
    @Composable
    fun ReportErrorScreen(id: Int) {
        val navigator = LocalNewsViewModel.current
        val sent = remember(id) { mutableStateOf(false) }
        val problem = remember(id) { mutableStateOf("") }
        val wrongWords = remember(id) { mutableStateOf("") }
        val link = remember(id) { mutableStateOf("") }
        val sending = remember(id) { mutableStateOf(false) }
        val form = remember(id) { ReportErrorContent(id, navigator, sent, problem, wrongWords, link, sending) }
        Loaded(id, { FeedStore.parseStory(FeedStore.fetchWithOfflineFallback("roax/v1/app/post/$id") as JSONObject) }) { story ->
            Box(StoryComponents.screenPadding(Modifier)) { form(story) }
        }
    }

    // ---- Route contents of the account and personal screens (ScreenContent2 kinds, see RouteScreens.kt). ----

    /** A titled screen over the answer of [path]; signed-out readers get a sign-in prompt instead. */
    @Composable
    private fun accountScreen(title: String, tag: String, path: String, content: @Composable (JSONObject) -> Unit) {
        val navigator = LocalNewsViewModel.current
        val signedIn = app.news.SessionStore.signedIn.collectAsState().value
        titled(title, tag) {
            if (!signedIn) {
                StoryComponents.titledMessage("Sign in", "Sign in to see this.")
                Button({ navigator.navigateToSignIn() }, StoryComponents.screenPadding(Modifier)) { Text("Sign in") }
            } else {
                Loaded(path, { app.news.ApiClient.getObject(path) }) { Column(StoryComponents.screenPadding(Modifier).fillMaxWidth()) { content(it) } }
            }
        }
    }

    /** A line of a JSON list: its name or title, with its title or text under it. */
    @Composable
    private fun jsonLine(item: JSONObject, onClick: (() -> Unit)? = null) {
        val head = item.optString("name").ifEmpty { item.optString("title") }
        val sub = if (item.has("name")) item.optString("title").ifEmpty { item.optString("text") } else item.optString("text")
        Column(Modifier.fillMaxWidth().then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier).padding(vertical = 8.dp)) {
            Text(head, style = titleTextStyle())
            if (sub.isNotEmpty()) Text(sub, style = bodyTextStyle())
        }
    }

    /** signin */
    @JvmField
    val feedLambdaV: @Composable () -> Unit = { SignInContent("") }

    /** profile: name, bio and job, saved to roax/v1/me. */
    @JvmField
    val handleYUpper: @Composable () -> Unit = {
        val navigator = LocalNewsViewModel.current
        val scope = rememberCoroutineScope()
        accountScreen("Profile", "profile", "roax/v1/me") { me ->
            val name = remember(me) { mutableStateOf(me.optString("name")) }
            val bio = remember(me) { mutableStateOf(me.optString("bio")) }
            val handle = remember(me) { mutableStateOf(me.optString("handle")) }
            val job = remember(me) { mutableStateOf(me.optString("job")) }
            val industry = remember(me) { mutableStateOf(me.optString("industry")) }
            val errors = remember { mutableStateOf(JSONObject()) }
            val saving = remember { mutableStateOf(false) }
            OutlinedTextField(name.value, { name.value = it }, Modifier.fillMaxWidth().testTag("profile-name"), label = { Text("Name") }, singleLine = true,
                isError = errors.value.has("name"), supportingText = errors.value.optString("name").takeIf { it.isNotEmpty() }?.let { { Text(it) } })
            OutlinedTextField(bio.value, { bio.value = it }, Modifier.fillMaxWidth(), label = { Text("Bio") }, minLines = 2)
            // ProfileCoroutine posts roax/v1/me/profile, shows the answer and keeps the server's field errors.
            Button(onClick = {
                saving.value = true
                scope.launch { ProfileCoroutine(navigator, name, handle, bio, job, industry, errors, saving).saveProfile() }
            }, enabled = !saving.value, modifier = Modifier.padding(top = 8.dp)) { Text("Save") }
        }
    }

    /** mynewsletters: the newsletters and whether this address gets each. */
    @JvmField
    val handleA0: @Composable () -> Unit = {
        val navigator = LocalNewsViewModel.current
        accountScreen("My newsletters", "mynewsletters", "roax/v1/me/newsletters") { json ->
            // ListScreenContent layout 2: the address, then each newsletter with its switch ("nl_<list>", saved by ToggleAction).
            val scope = rememberCoroutineScope()
            val email = remember(json) { mutableStateOf(json.optString("email")) }
            val on = remember(json) { mutableStateOf(app.news.AppData.optObjectList(json, "newsletters").associate { "nl_" + it.optString("list") to it.optBoolean("on") }) }
            androidx.compose.foundation.lazy.LazyColumn(Modifier.heightIn(max = 4000.dp), content = remember(json) { ListScreenContent(navigator, scope, json, on, email) })
        }
    }

    /** newsletters: the catalogue from roax/v1/app/config, each with its sign-up card. */
    @JvmField
    val handleC0: @Composable () -> Unit = {
        titled("Newsletters", "newsletters") {
            Loaded("config", { app.news.ApiClient.getObject("roax/v1/app/config") }) { config ->
                app.news.AppData.optObjectList(config, "newsletters").forEach { n ->
                    FeedContent.newsletterCard(app.news.Newsletter(n.optString("list"), n.optString("title").ifEmpty { n.optString("name") }, n.optString("text").ifEmpty { n.optString("description") }, app.news.SessionStore.email.orEmpty()), null)
                }
            }
        }
    }

    /** following: the followed topics and authors (roax/v1/topics). */
    @JvmField
    val composableLambdaG0: @Composable () -> Unit = {
        val navigator = LocalNewsViewModel.current
        accountScreen("Following", "following", "roax/v1/topics") { json ->
            val authors = app.news.AppData.optObjectList(json, "authors")
            val topics = app.news.AppData.optObjectList(json, "followed")
            // The app's rows (ItemRowContent 0 and 1) with Unfollow (ApiActionLambda); a row leaves once the server took it.
            val scope = rememberCoroutineScope()
            val people = remember(json) { mutableStateListOf(*authors.toTypedArray()) }
            val followed = remember(json) { mutableStateListOf(*topics.toTypedArray()) }
            if (people.isEmpty() && followed.isEmpty()) Text("You don’t follow anyone yet.", style = bodyTextStyle())
            people.toList().forEachIndexed { i, a -> ItemRowContent(people, navigator, scope, g6.AccountState(null, { people.remove(a) }, null), 0).Content(i) }
            followed.toList().forEachIndexed { i, t -> ItemRowContent(followed, scope, g6.AccountState(null, { followed.remove(t) }, null), navigator).Content(i) }
            // The e-mail alerts under the lists (ListScreenContent layout 0's last item: ScreenContentLambda kind 2), seeded from "prefs".
            val alerts = remember(json) { mutableStateOf(json.optJSONObject("prefs")?.let { p -> p.keys().asSequence().associateWith { p.optBoolean(it) } } ?: emptyMap()) }
            ScreenContentLambda(navigator, scope, alerts)(null)
        }
    }

    /** privacy: the policy and deleting the account: the typed-DELETE dialog (DeleteOrSortContent kind 0, ContentScreenLambda kind 0). */
    @JvmField
    val handleI0: @Composable () -> Unit = {
        val navigator = LocalNewsViewModel.current
        val scope = rememberCoroutineScope()
        val open = remember { mutableStateOf(false) }
        val confirm = remember { mutableStateOf<Any?>("") }
        val password = remember { mutableStateOf<Any?>("") }
        titled("Privacy & data", "privacy") {
            Column(StoryComponents.screenPadding(Modifier).fillMaxWidth()) {
                TextButton({ navigator.openPrivacyPolicy() }) { Text("Privacy policy") }
                if (app.news.SessionStore.signedIn.collectAsState().value) {
                    Text("Delete your account and everything stored with it.", style = bodyTextStyle())
                    Button({ open.value = true }) { Text("Delete my account") }
                }
            }
        }
        // Its "Delete" is enabled once DELETE is typed; it posts roax/v1/me/delete (h6.l_2 kind 3, l0_2 kind 9).
        if (open.value) androidx.compose.material3.AlertDialog(
            onDismissRequest = { open.value = false },
            title = { Text("Delete your account?") },
            text = { DeleteOrSortContent(0, confirm, password)(androidx.compose.runtime.currentComposer, 0) },
            confirmButton = { ContentScreenLambda(scope, navigator, confirm, password, open, 0)(androidx.compose.runtime.currentComposer, 0) },
            dismissButton = { TextButton({ open.value = false }) { Text("Cancel") } },
        )
    }

    /** security: SecurityScreen (SecuritySettingsScreen and its dialogs). */
    @JvmField
    val ErrorMessage: @Composable () -> Unit = { SecurityScreen() }

    /** subscription: the billing state (roax/v1/billing). */
    @JvmField
    val handleM0: @Composable () -> Unit = {
        val navigator = LocalNewsViewModel.current
        accountScreen("Subscription", "subscription", "roax/v1/billing") { json ->
            Text(if (json.optBoolean("member")) "You’re a member." + json.optString("plan").let { if (it.isEmpty()) "" else " Plan: $it" } else "You don’t have a subscription.", style = bodyTextStyle())
            if (!json.optBoolean("member")) Button({ navigator.openSubscription() }) { Text("Subscribe") }
        }
    }

    /** gifts: the gift links and how many are left (roax/v1/gifts). */
    @JvmField
    val cachedFeedFourth: @Composable () -> Unit = {
        accountScreen("Gift links", "gifts", "roax/v1/gifts") { json ->
            Text("Gift links left this month: " + json.optInt("left"), style = bodyTextStyle())
            app.news.AppData.optObjectList(json, "items").forEach { jsonLine(it) }
        }
    }

    /** settings: SettingsBody (text size, theme, story tone, data saver, notifications, then the offline, topics and diet screens). */
    @JvmField
    val composableLambdaS0: @Composable () -> Unit = {
        val navigator = LocalNewsViewModel.current
        titled("Settings", "settings") { SettingsBody.Content(navigator) }
    }

    /** offline: downloading the latest stories to read offline. */
    @JvmField
    val handleU0: @Composable () -> Unit = { FeedContent.renderOfflineSection() }

    /** journey: the week's reading from JourneyStore (merged with roax/v1/journey when signed in): streak, week chart and strip, badges earned. */
    @JvmField
    val handleW0: @Composable () -> Unit = {
        val navigator = LocalNewsViewModel.current
        titled("Your journey", "journey") {
            Loaded("journey", { app.news.JourneyStore.buildSummary(navigator.context, app.news.JourneyStore.syncJourney()) }) { journey ->
                Column(StoryComponents.screenPadding(Modifier).fillMaxWidth()) {
                    Text(FeedContent.pluralize("day", journey.streak) + " in a row · best " + FeedContent.pluralize("day", journey.best), style = titleTextStyle())
                    Text(FeedContent.pluralize("story", journey.weekStories, "stories") + " this week · " + journey.weekMinutes + " min", style = bodyTextStyle())
                    FeedContent.renderWeekChart(journey)
                    FeedContent.WeekStrip(journey)
                    journey.earnedBadges().forEach { Text(it.title, style = labelTextStyle()) }
                }
            }
        }
    }

    /** topics: the topics editor (showTopicsSection, ComposableDispatch kind 17): follow through roax/v1/follow, hidden topics shown again. */
    @JvmField
    val handleY0: @Composable () -> Unit = { showTopicsSection() }

    /** diet: the daily reading budget (BudgetActions kind 1 keeps it) and today's stories counted against it (Budget). */
    @JvmField
    val EmptyState: @Composable () -> Unit = {
        val navigator = LocalNewsViewModel.current
        val budget = remember { mutableStateOf<Any?>(app.news.Budget.getBudget(navigator.context)) }
        titled("News diet", "diet") {
            StoryComponents.titledMessage("Your daily reading budget", "Set how much news you want each day; we’ll tell you when you’ve read it.")
            Row(StoryComponents.screenPadding(Modifier).horizontalScroll(rememberScrollState()).testTag("diet-budget")) {
                app.news.Budget.BUDGET_STEPS.forEach { n ->
                    androidx.compose.material3.FilterChip(budget.value == n, { BudgetActions(n, navigator, budget).invoke() }, { Text(if (n == 0) "Off" else "$n") }, Modifier.padding(end = 8.dp))
                }
            }
            val read = remember { app.news.Budget.todaysSections(navigator.context).size }
            Text("Read today: " + FeedContent.pluralize("story", read, "stories") + ((budget.value as Int).takeIf { it > 0 }?.let { " of $it" } ?: ""), StoryComponents.screenPadding(Modifier), style = bodyTextStyle())
        }
    }

    /** The budget stop: StoryOpenAction keeps a story it held back in pendingAction; "Read anyway" (ButtonActionLambda kind 1) opens it for the rest of the day. */
    @Composable
    fun BudgetStop(navigator: AppNavigator) {
        val id = navigator.pendingAction.value ?: return
        androidx.compose.material3.AlertDialog(
            onDismissRequest = { NavigationActions(navigator, 5).invoke() },
            title = { Text("That’s your news for today") },
            text = { Text("You’ve read the " + FeedContent.pluralize("story", app.news.Budget.getBudget(navigator.context), "stories") + " you set for today.") },
            confirmButton = { rows(ButtonActionLambda(NavigationActions(navigator, 5), navigator, id, 1)) },
            dismissButton = { TextButton({ NavigationActions(navigator, 5).invoke() }) { Text("Not now") } },
        )
    }

    /** interests */
    @JvmField
    val handleA0Upper: @Composable () -> Unit = { ActionComposables.InterestsScreen() }

    /** tip: a tip to the newsroom, checked by TipSubmitAction and sent by sendFormAfterDelay (roax/v1/forms/tips, with the photos). */
    @JvmField
    val handleC0Upper: @Composable () -> Unit = {
        val navigator = LocalNewsViewModel.current
        val scope = rememberCoroutineScope()
        val message = remember { mutableStateOf<String?>("") }
        val contact = remember { mutableStateOf("") }
        val ticked = remember { mutableStateOf(false) }
        val error = remember { mutableStateOf<String?>(null) }
        val sending = remember { mutableStateOf(false) }
        val sent = remember { mutableStateOf(false) }
        val opened = remember { System.currentTimeMillis() / 1000 }
        val photos = remember { androidx.compose.runtime.mutableStateListOf<Any?>() }
        titled("Send a tip", "tip") {
            Column(StoryComponents.screenPadding(Modifier).fillMaxWidth()) {
                if (sent.value) Text("Thanks — your tip reached the newsroom.", style = bodyTextStyle()) else {
                    Text("Tell us what you know.", style = bodyTextStyle())
                    OutlinedTextField(message.value.orEmpty(), { message.value = it }, Modifier.fillMaxWidth().testTag("tip-text"), label = { Text("Your tip") }, minLines = 4, isError = error.value == "message")
                    OutlinedTextField(contact.value, { contact.value = it }, Modifier.fillMaxWidth().testTag("tip-contact"), label = { Text("How to reach you (optional)") }, singleLine = true)
                    Row(Modifier.fillMaxWidth().clickable { ticked.value = !ticked.value }.testTag("tip-ack"), verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
                        androidx.compose.material3.Checkbox(ticked.value, { ticked.value = it })
                        Text("I have read how you handle tips", style = bodyTextStyle())
                    }
                    addPictureButton(photos as MutableList<java.io.File>, 5)   // sent with the tip (ApiClient.submitTip)
                    Button(onClick = TipSubmitAction(navigator, scope, message, ticked, error, sending, opened, photos, contact, sent),
                        enabled = !sending.value, modifier = Modifier.padding(top = 8.dp)) { Text("Send") }
                }
            }
        }
    }

    /** account: the account hub, its rows (SettingsRowAction kinds 0-2 signed out, 3-6 signed in). */
    @JvmField
    val handleNUpper: @Composable () -> Unit = {
        val navigator = LocalNewsViewModel.current
        val scope = rememberCoroutineScope()
        val signedIn = app.news.SessionStore.signedIn.collectAsState().value
        titled("Account", "account") {
            if (signedIn) {
                for (kind in 3..6) rows(SettingsRowAction(navigator, kind))
                // The plan rows (PlanSectionContent kind 0): subscription, gift links for members, invite friends.
                PlanSectionContent(0, navigator, app.news.MembershipChecker.isMember.collectAsState().value)()
                TextButton({ ScheduleThunk(scope, navigator, 0).invoke() }, StoryComponents.screenPadding(Modifier).testTag("sign-out")) { Text("Sign out") }
            } else {
                Button({ navigator.navigateToSignIn() }, StoryComponents.screenPadding(Modifier).testTag("account-signin")) { Text("Sign in") }
                for (kind in 0..2) rows(SettingsRowAction(navigator, kind))
            }
        }
    }

    /** Runs a decompiled (composer, changed) row block in place. */
    @Composable
    private fun rows(block: Function2<Any?, Any?, Any?>) {
        block.invoke(androidx.compose.runtime.currentComposer, 1)
    }

    /** reports: the error reports sent, and what became of them (StoryScreens index 4). */
    @JvmField
    val handleF0Upper: @Composable () -> Unit = {
        val navigator = LocalNewsViewModel.current
        // StoryScreens index 4 scrolls itself (under its own header), so it must not sit in titled's scrolling column.
        Column(Modifier.fillMaxSize().testTag("reports")) {
            Loaded("corrections", { app.news.ApiClient.fetchArray("roax/v1/corrections").let { a -> (0 until a.length()).mapNotNull { a.optJSONObject(it) } } }) {
                if (it.isEmpty()) StoryComponents.titledMessage("No reports yet", "When you report an error in a story, it shows here.") else StoryScreens(navigator, 4)(it)
            }
        }
    }

    /** invite: the invite link (roax/v1/invite), to share. */
    @JvmField
    val handleH0Upper: @Composable () -> Unit = {
        val navigator = LocalNewsViewModel.current
        accountScreen("Invite a friend", "invite", "roax/v1/invite") { json ->
            Text("Your code: " + json.optString("code"), style = titleTextStyle())
            Text("Friends who joined: " + json.optInt("count"), style = bodyTextStyle())
            Button({ navigator.shareStory("Join me on Roax News", json.optString("url")) }) { Text("Share invite") }
            // A friend's code, redeemed by androidx.lifecycle.k0_2 kind 10 (roax/v1/invite/redeem), which clears busy when done.
            val scope = rememberCoroutineScope()
            val code = remember { mutableStateOf("") }
            val redeemed = remember { mutableStateOf<Any?>(0) }
            val busy = remember { mutableStateOf(false) }
            OutlinedTextField(code.value, { code.value = it }, Modifier.fillMaxWidth().testTag("invite-code"), label = { Text("A friend’s invite code") })
            @Suppress("UNCHECKED_CAST")
            Button({ busy.value = true; scope.launch(block = androidx.lifecycle.k0_2(navigator, code, redeemed, busy, null, 10) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit) },
                enabled = !busy.value && code.value.isNotBlank()) { Text("Redeem") }
        }
    }

    /** The labels of a community post's menu items (ReportMenuContent). */
    @JvmField val ReportMenuItemText: @Composable () -> Unit = { Text("Report") }
    @JvmField val DeleteMenuItemText: @Composable () -> Unit = { Text("Delete") }

    /** The story's listen bar (ListenBar.kt), for a loaded Article or the story's JSON (roax/v1/app/post/{id}). */
    @JvmStatic @Composable fun listenBar(article: app.news.Article) = ListenBar(FeedContent.toPlayable(article), article.locked)
    @JvmStatic @Composable fun listenBar(post: JSONObject) =
        ListenBar(remember(post) { narrationOf(FeedStore.parseStory(post), post.optString("html")) }, post.optBoolean("locked"))

    /** The composables RouteComposableLambda and ScreenLaunchAction restart (RestartTargets.kt); progressRow's four counts are not drawn. */
    @JvmStatic @Composable fun ShowByline(article: app.news.Article) = Byline(article)
    @JvmStatic @Composable fun progressRow(label: String, first: Int, second: Int, third: Int, fourth: Int, fraction: Float) = LabelledProgress(label, fraction)
}
