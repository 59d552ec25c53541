/*
 * Compose UI pieces for the feed: bottom sheets, topic chip groups, a machine-translation banner,
 * a post composer, a two-step verification prompt, note cards with like and comment actions, and a
 * timeline strip. Most composables choose dark or light the same way: a stored mode of "dark" or
 * "light" wins, and any other value falls back to a system flag, which then picks one of two
 * colors. Several sheets hide their SheetState in a coroutine and run the caller's callback only
 * when that job completes. Note cards prefer cached like and reply counts over the note's own
 * values and write likes through rememberReporterUserId.
 */
package app.feed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import app.data.Session
import app.feed.shared.ItemPage
import app.model.AuthState
import app.model.FeedItem
import app.model.formatRelativeTime
import app.news.ApiException
import app.news.Note
import app.news.SessionStore
import app.news.Story
import app.news.Timeline
import app.news.Translation
import app.theme.PlatformConstants
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.Locale

// Hides the sheet, then runs both callbacks once the hide has finished.
@OptIn(ExperimentalMaterial3Api::class)
fun launchWithCallbacks(
    scope: CoroutineScope,
    sheetState: SheetState,
    onComplete: () -> Unit,
    afterComplete: () -> Unit
) {
    // invokeOnCompletion fires when the hide job ends, whether it finishes or is cancelled, so
    // both callbacks still run if the hide is cut short. onComplete always runs before
    // afterComplete.
    scope.launch { sheetState.hide() }.invokeOnCompletion {
        onComplete()
        afterComplete()
    }
}

/**
 * Same as launchWithCallbacks with an empty second callback, for callers that need only one action
 * after the sheet has hidden.
 */
@OptIn(ExperimentalMaterial3Api::class)
fun launchWithDefaultCallback(
    scope: CoroutineScope,
    sheetState: SheetState,
    onComplete: () -> Unit
) {
    launchWithCallbacks(scope, sheetState, onComplete) { }
}

/**
 * Draws a label over its value. The label is upper-cased with Locale.ROOT, so the result does not
 * change with the device locale, for example the Turkish dotted i.
 */
@Composable
fun drawSourceLabel(
    label: String,
    value: String
) {
    Column(modifier = Modifier.fillMaxWidth().padding(bottom = 10.dp)) {
        Text(
            text = label.uppercase(Locale.ROOT),
            style = labelStyle().copy(fontWeight = FontWeight.SemiBold)
        )
        val mode = ThemeState.mode.value
        // "dark" and "light" force the choice; any other stored mode, such as a system setting,
        // defers to ThemeState.systemDark.
        val dark = if (mode == "dark") true else if (mode == "light") false else ThemeState.systemDark.value
        Text(
            text = value,
            style = bodyStyle().copy(color = Color(if (dark) 0xFFEDEBE7 else 0xFF111111))
        )
    }
}

/**
 * Full-height sheet listing items. Tapping a row hides the sheet and then reports that row's
 * index. The icon argument is compared against row indexes, and the matching row is drawn
 * semi-bold, so -1 or any out-of-range value highlights no row.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showPickerSheet(
    items: List<String>,
    icon: Int,
    onPick: (Int) -> Unit,
    close: () -> Unit
) {
    // skipPartiallyExpanded opens the sheet straight to full height instead of a half-open step.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()
    val mode = ThemeState.mode.value
    val dark = if (mode == "dark") true else if (mode == "light") false else ThemeState.systemDark.value
    // A swipe or scrim tap calls close directly and never onPick.
    ModalBottomSheet(
        onDismissRequest = close,
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp),
        containerColor = if (dark) Color(0xFF1C1C1B) else Color.White
    ) {
        // onPick runs only after the hide completes through launchWithDefaultCallback, so the
        // picked index arrives once the sheet is gone. With three items, tapping the second
        // reports 1.
        items.forEachIndexed { index, item ->
            Text(
                text = item,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { launchWithDefaultCallback(scope, sheetState) { onPick(index) } }
                    .padding(16.dp),
                fontWeight = if (index == icon) FontWeight.SemiBold else FontWeight.Normal
            )
        }
    }
}

/**
 * Splits topics into three titled groups, each drawn by onDismiss, which skips empty groups:
 * top-level sections with a blank parent, nested sections with a non-blank parent, and tags.
 */
@Composable
fun showGroupedItems(
    topics: List<Topic>,
    followed: List<Int>,
    refreshKey: Int
) {
    val navigator = LocalNavigator.current
    // Topics with hidden set are dropped before any grouping, so they appear in no group and never
    // count as section names.
    val visible = topics.filter { !it.hidden }
    onDismiss(
        followed, refreshKey, navigator, "Sections",
        visible.filterTo(ArrayList()) { it.kind == "section" && it.parent.isBlank() }
    )
    onDismiss(
        followed, refreshKey, navigator, "More specific",
        visible.filterTo(ArrayList()) { it.kind == "section" && !it.parent.isBlank() }
    )
    // Tags that share a name with a section are already listed above.
    val sectionNames = visible.filter { it.kind == "section" }
        .map { it.name.lowercase(Locale.ROOT) }
        .toSet()
    onDismiss(
        followed, refreshKey, navigator, "In the news",
        visible.filterTo(ArrayList()) {
            // The comparison is case-insensitive through Locale.ROOT lowercasing: a tag "Climate"
            // is left out when a visible section is named "climate". A hidden section does not
            // suppress a tag, because sectionNames is built only from visible topics.
            it.kind == "tag" && !sectionNames.contains(it.name.lowercase(Locale.ROOT))
        }
    )
}

/**
 * Titled, wrapping row of topic chips with 8 dp gaps both ways. It returns before drawing anything
 * when the list is empty, so an empty group leaves no stray header either.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun onDismiss(
    followed: List<Int>,
    refreshKey: Int,
    navigator: AppNavigator,
    title: String,
    topics: ArrayList<Topic>
) {
    if (topics.isEmpty()) return
    val mode = ThemeState.mode.value
    val dark = if (mode == "dark") true else if (mode == "light") false else ThemeState.systemDark.value
    Text(
        text = title,
        modifier = Modifier.padding(top = 18.dp, bottom = 10.dp),
        style = captionStyle().copy(
            color = Color(if (dark) 0xFF9B9893 else 0xFF6B6B6B),
            fontWeight = FontWeight.SemiBold
        )
    )
    FlowRow(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // followed, refreshKey and navigator are passed through unchanged; this composable only
        // adds the title and the layout.
        TopicChipsContent(topics, followed, refreshKey, navigator)
    }
}

/**
 * Topics settings screen. It passes the current sign-in flag and the TopicSettings.revision value
 * to rememberLoadState together with a loader that calls loadUserTopics. The pending list,
 * hidden-topic list and saving flag are remembered here and handed to TopicsEditor, so they start
 * empty on first composition and live on this screen rather than in the editor.
 */
@Composable
fun showTopicsSection() {
    val navigator = LocalNavigator.current
    val scope = rememberCoroutineScope()
    val signedIn = Session.signedIn.collectAsState()
    val revision = TopicSettings.revision.collectAsState()
    val result = rememberLoadState("topics", signedIn.value, revision.value) {
        loadUserTopics(signedIn.value)
    }
    // Plain remember with no key, so these states are not reset when signIn or revision change.
    val pending = remember { mutableStateListOf<String>() }
    val hiddenTopics = remember { mutableStateOf(emptyList<String>()) }
    val saving = remember { mutableStateOf(false) }
    Column(modifier = Modifier.fillMaxSize()) {
        ScreenTitle("Your topics")
        // Signed-out users see only the prompt; the loaded result is not drawn in that branch even
        // if it holds data.
        if (!signedIn.value) {
            SignInPrompt(
                "Your topics",
                "Sign in to pick what you read about and hide topics you don\u2019t want to see, on every phone."
            )
        } else {
            LoadContent(result) { topics ->
                TopicsEditor(topics, pending, hiddenTopics, scope, navigator, saving)
            }
        }
    }
}

// Banner above a machine-translated article, or a progress row while the translation is running.
@Composable
fun defaultItemKeys(
    translation: Translation?,
    language: String?,
    onOriginal: () -> Unit
) {
    // Nothing is drawn when both are null. A null translation with a language set is the
    // in-progress row; a non-null translation is the finished banner whatever language holds.
    if (translation == null && language == null) return
    // The test tag follows the same split: "mt-banner" once a translation exists, "mt-working"
    // while it runs.
    Row(
        modifier = Modifier
            .padding(top = 12.dp)
            .fillMaxWidth()
            .background(bannerColor(), RoundedCornerShape(4.dp))
            .padding(horizontal = 14.dp, vertical = 11.dp)
            .testTag(if (translation != null) "mt-banner" else "mt-working"),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Spinner while working, translate icon once done; both sit at the start of the row before
        // a 10 dp gap.
        if (translation == null) {
            CircularProgressIndicator(
                modifier = Modifier.size(16.dp),
                color = accentColor(),
                strokeWidth = 2.dp,
                trackColor = progressTrackColor()
            )
        } else {
            Icon(
                AppIcons.translate,
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = bannerIconColor()
            )
        }
        Spacer(Modifier.width(10.dp))
        // weight(1f) gives the text column all width left after the icon and the optional "Show
        // original" link.
        Column(modifier = Modifier.weight(1f)) {
            if (translation == null) {
                Text(
                    text = "Translating into $language\u2026",
                    style = captionStyle().copy(color = mutedTextColor(), fontWeight = FontWeight.SemiBold)
                )
            } else {
                val provider = translation.provider
                Text(
                    text = "Machine translation \u00b7 " + translation.language,
                    style = captionStyle().copy(color = mutedTextColor(), fontWeight = FontWeight.SemiBold)
                )
                // The provider is appended only when non-blank: provider "X" gives "Translated
                // automatically by X. It may contain…", a blank provider gives "Translated
                // automatically. It may contain…".
                Text(
                    text = "Translated automatically" +
                        (if (!provider.isBlank()) " by $provider" else "") +
                        ". It may contain mistakes; the original in English is the reference.",
                    style = labelStyle()
                )
            }
        }
        // The "Show original" link exists only for a finished translation; the in-progress row
        // offers no action.
        if (translation != null) {
            Text(
                text = "Show original",
                modifier = Modifier
                    .clip(RoundedCornerShape(4.dp))
                    .clickable(onClick = onOriginal)
                    .padding(6.dp)
                    .testTag("mt-original"),
                style = captionStyle().copy(color = accentColor(), fontWeight = FontWeight.SemiBold)
            )
        }
    }
}

/**
 * Post composer. Local state holds the body text, the chosen category key starting at "update", an
 * attached story, a search query with its results, and a storyId flag. All of these except the
 * query and results are handed to PostButton in the top bar, so the button reads whatever the
 * screen holds when tapped.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun NewPostScreen() {
    val viewModel = LocalScreenHost.current
    val scope = rememberCoroutineScope()
    val textState = remember { mutableStateOf("") }
    val postCategory = remember { mutableStateOf("update") }
    val draft = remember { mutableStateOf<Story?>(null) }
    val query = remember { mutableStateOf("") }
    val searchResults = remember { mutableStateOf(emptyList<Story>()) }
    val storyId = remember { mutableStateOf(false) }
    // Re-run story search when the query changes.
    LaunchedEffect(query.value) { SearchStoriesCoroutine(query, searchResults) }
    Column(modifier = Modifier.fillMaxSize()) {
        ScreenTopBar("New post") {
            // PostButton gets the mutable holders themselves, not their values, so it can read and
            // change them.
            PostButton(scope, viewModel, storyId, textState, postCategory, draft)
        }
        Column(
            modifier = Modifier.weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp)
        ) {
            Spacer(modifier = Modifier.height(12.dp))
            Row(
                modifier = Modifier.horizontalScroll(rememberScrollState()),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Each pair is a stored key and its visible label. A chip is selected when
                // postCategory equals its key, so adding a category needs only a new pair here.
                for ((key, label) in listOf(
                    "update" to "Update",
                    "behind" to "Behind the story",
                    "question" to "Question for readers",
                    "analysis" to "Analysis"
                )) {
                    CategoryChip(label, postCategory.value == key, { postCategory.value = key })
                }
            }
            Spacer(modifier = Modifier.height(14.dp))
            // The Box stacks the placeholder under the text field; the field has no decoration of
            // its own, so this is what shows the hint.
            Box(modifier = Modifier.fillMaxWidth().heightIn(min = 180.dp)) {
                // The hint is drawn only while the text is empty and disappears with the first
                // character.
                if (textState.value.isEmpty()) {
                    val themeMode = ThemeSettings.mode.value
                    val dark = when (themeMode) {
                        "dark" -> true
                        "light" -> false
                        else -> ThemeSettings.systemDark.value
                    }
                    Text(
                        "What should readers know?",
                        style = defaultTextStyle().copy(
                            color = Color(if (dark) 0xFF9B9893 else 0xFF6B6B6B),
                            fontSize = 18.sp
                        )
                    )
                }
                // Both the Box and the field keep a 180 dp minimum height, so the empty field
                // still offers a large tap area.
                BasicTextField(
                    value = textState.value,
                    onValueChange = { textState.value = it },
                    modifier = Modifier.fillMaxWidth()
                        .heightIn(min = 180.dp)
                        .semantics { testTagsAsResourceId = true }
                        .testTag("note-text-field"),
                    textStyle = defaultTextStyle().copy(
                        color = textPrimaryColor(),
                        fontSize = 18.sp,
                        lineHeight = 26.sp
                    ),
                    cursorBrush = SolidColor(accentColor())
                )
            }
            // Shows the current length against 2,000 and turns to the accent color once the length
            // passes 1,900, for example at 1,901.
            Text(
                "${textState.value.length} / 2,000",
                modifier = Modifier.align(Alignment.End),
                style = subtitleTextStyle().copy(
                    color = if (textState.value.length > 1900) accentColor() else textSecondaryColor()
                )
            )
            FeedDivider(Modifier.padding(vertical = 12.dp))
            Text("Attach a story", style = titleTextStyle())
            Spacer(modifier = Modifier.height(8.dp))
            val attached = draft.value
            // With a story attached, its preview and a close button replace the search field.
            // Clearing draft brings the search back.
            if (attached != null) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Box(modifier = Modifier.weight(1f)) {
                        showStoryNote(story = attached)
                    }
                    IconButton(onClick = { draft.value = null }) {
                        Icon(Icons.Default.Close, contentDescription = null)
                    }
                }
            } else {
                TextComponent(
                    value = query.value,
                    onValueChange = { query.value = it },
                    placeholder = "Search Sample Gazette"
                )
                for (story in searchResults.value) {
                    Column(
                        modifier = Modifier.fillMaxWidth()
                            .clickable {
                                // Choosing a result attaches it and clears both query and results.
                                // Setting query to "" also restarts the LaunchedEffect above with
                                // an empty query.
                                draft.value = story
                                query.value = ""
                                searchResults.value = emptyList()
                            }
                            .padding(vertical = 10.dp)
                    ) {
                        // Each result shows its kicker above a title cut to two lines with an
                        // ellipsis.
                        SourceLabel(story.kicker)
                        Spacer(modifier = Modifier.height(3.dp))
                        Text(
                            story.title,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                            style = storyTitleTextStyle().copy(fontSize = 15.sp)
                        )
                    }
                }
            }
            Spacer(modifier = Modifier.height(40.dp))
        }
    }
}

/**
 * Two accent variants picked by isDarkTheme(). This is a plain function, not a composable, and is
 * called again on every use.
 */
fun accentColor(): Color = Color(if (isDarkTheme()) 0xFFF2453A else 0xFFDE0000)

/**
 * Pill-shaped entry row that navigates to NewPostScreenScreen when tapped. The padding before clip
 * is an outer margin outside the pill; the padding after clickable is inner spacing inside the
 * ripple.
 */
@Composable
fun WritePostPrompt() {
    val viewModel = LocalScreenHost.current
    Row(
        modifier = Modifier.fillMaxWidth()
            .padding(16.dp, 12.dp)
            .clip(RoundedCornerShape(24.dp))
            .background(cardBackgroundColor())
            .clickable(onClickLabel = "Write a post") { viewModel.navigate(NewPostScreenScreen) }
            .padding(10.dp, 8.dp)
            .testTag("community-compose"),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier.size(32.dp).clip(CircleShape).background(accentContainerColor()),
            contentAlignment = Alignment.Center
        ) {
            Icon(FeedIcons.Edit, contentDescription = null, modifier = Modifier.size(18.dp), tint = accentColor())
        }
        Spacer(modifier = Modifier.width(10.dp))
        Text(
            "Share an update with readers",
            modifier = Modifier.weight(1f),
            style = defaultTextStyle().copy(color = textSecondaryColor())
        )
    }
}

/**
 * Tinted fill for the edit icon's circle, with separate light and dark variants.
 */
fun accentContainerColor(): Color = Color(if (isDarkTheme()) 0xFF3A1A17 else 0xFFFDECEA)

/**
 * Shows a full-height sheet with FeedItemSheetContent for item, which may be null. close runs on a
 * swipe or scrim dismissal; no hide animation is awaited here.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CloseButton(item: FeedItem?, close: () -> Unit) {
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val themeMode = ThemeSettings.mode.value
    val dark = when (themeMode) {
        "dark" -> true
        "light" -> false
        else -> ThemeSettings.systemDark.value
    }
    // In light mode the sheet gets a white container, matching the other sheets.
    val secondary = if (dark) Color(0xFF1C1C1B) else Color.White
    ModalBottomSheet(
        onDismissRequest = close,
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp),
        containerColor = secondary
    ) {
        FeedItemSheetContent(item)
    }
}

// Members used here and declared elsewhere in this object:
// fun defaultTextStyle(): TextStyle
// fun headlineTextStyle(): TextStyle
// fun labelTextStyle(): TextStyle
// fun subtitleTextStyle(): TextStyle
// fun getAccentColor(): Color
// fun getBackgroundColor(): Color
// fun getCardColor(): Color
// fun getMutedColor(): Color
object ActionComposables {
    var counter = 0

    // ── TWO-STEP VERIFICATION ───────────────────────────────────────────────────

    /**
     * Two-step verification prompt: a six-digit code from an authenticator app or,
     * after switching, one of the saved recovery codes. The entered code is checked
     * in [verifyCode]; [onStartAgain], when set, adds a "Start again" link.
     */
    @Composable
    fun TwoFactorContent(code: String, onResult: (String) -> Unit, onStartAgain: (() -> Unit)? = null) {
        val scope = rememberCoroutineScope()
        // These holders are keyed on code, so a new code value resets the field, the mode, the
        // submitting flag and the error. The focus requester has no key and lasts for the whole
        // composable.
        val codeField = remember(code) { mutableStateOf(TextFieldValue("")) }
        val usingRecoveryCode = remember(code) { mutableStateOf(false) }
        val recoveryCode = remember(code) { mutableStateOf("") }
        val submitting = remember(code) { mutableStateOf(false) }
        val error = remember(code) { mutableStateOf<String?>(null) }
        val focusRequester = remember { FocusRequester() }
        // Runs on first composition and after each mode switch, so returning to the digit field
        // puts focus back in it.
        LaunchedEffect(usingRecoveryCode.value) {
            // The requester is only attached while the code field is shown
            runCatching { focusRequester.requestFocus() }
        }
        Column(Modifier.fillMaxWidth()) {
            if (!usingRecoveryCode.value) {
                Text("Enter the 6-digit code from your authenticator app.", style = defaultTextStyle())
                Spacer(Modifier.height(16.dp))
                val fieldValue = codeField.value
                val isDark = when (ThemeState.mode.value) {
                    "dark" -> true
                    "light" -> false
                    else -> ThemeState.systemDark.value
                }
                // onValueChange keeps only digits, at most six, so pasting "12 34-567" leaves
                // "123456". The sixth digit submits at once; this mode has no button.
                BasicTextField(
                    value = fieldValue,
                    onValueChange = { newValue ->
                        val digits = newValue.text.filter { it.isDigit() }.take(6)
                        codeField.value = newValue.copy(text = digits)
                        if (digits.length == 6) {
                            // If a check is already running, verifyCode returns at once, so
                            // further edits that reach six digits send nothing.
                            verifyCode(scope, submitting, error, onResult, code, focusRequester, codeField, usingRecoveryCode, digits)
                        }
                    },
                    modifier = Modifier.fillMaxWidth()
                        .focusRequester(focusRequester)
                        .testTag("tfa-code")
                        .semantics { stateDescription = codeField.value.text },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword, imeAction = ImeAction.Done),
                    singleLine = true,
                    cursorBrush = SolidColor(if (isDark) Color(0xFFF2453A) else Color(0xFFDE0000)),
                    decorationBox = { innerTextField -> innerTextField() }
                )
            } else {
                Text("Enter one of the recovery codes you saved when you turned on two-step verification. Each one works once.", style = defaultTextStyle())
                Spacer(Modifier.height(12.dp))
                Box(Modifier.testTag("tfa-recovery")) {
                    StoryComponents.InputField(recoveryCode.value, { recoveryCode.value = it }, "Recovery code", keyboardType = KeyboardType.Ascii)
                }
                Spacer(Modifier.height(10.dp))
                val loading = submitting.value
                // Only letters and digits count towards the length of a recovery code
                val hasEnoughCharacters = recoveryCode.value.filter { it.isLetterOrDigit() }.length >= 10
                // Verify stays disabled until at least 10 letters or digits are typed:
                // "abcd-efgh-ij" counts 10 and enables it. The code sent is the trimmed text,
                // separators included.
                StoryComponents.ActionButton(
                    "Verify",
                    { verifyCode(scope, submitting, error, onResult, code, focusRequester, codeField, usingRecoveryCode, recoveryCode.value.trim()) },
                    Modifier.fillMaxWidth().testTag("tfa-recovery-send"),
                    enabled = hasEnoughCharacters,
                    loading = loading
                )
            }
            Spacer(Modifier.height(12.dp))
            // This spinner row appears only in digit mode; recovery mode shows loading inside the
            // Verify button instead.
            if (submitting.value && !usingRecoveryCode.value) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    val isDark = when (ThemeState.mode.value) {
                        "dark" -> true
                        "light" -> false
                        else -> ThemeState.systemDark.value
                    }
                    CircularProgressIndicator(
                        Modifier.size(16.dp),
                        color = if (isDark) Color(0xFFF2453A) else Color(0xFFDE0000),
                        strokeWidth = 2.dp
                    )
                    Spacer(Modifier.padding(start = 8.dp))
                    Text("Checking…", style = subtitleTextStyle())
                }
            }
            // The error box is a polite live region, so screen readers announce a new message
            // without cutting off current speech.
            error.value?.let { message ->
                Box(Modifier.testTag("tfa-error").semantics { liveRegion = LiveRegionMode.Polite }) {
                    StoryComponents.ErrorBanner(message, getBackgroundColor(), getCardColor())
                }
            }
            Spacer(Modifier.height(8.dp))
            val switchLabel = if (usingRecoveryCode.value) "Use the code from my authenticator app" else "Use a recovery code instead"
            Text(
                switchLabel,
                Modifier.clickable {
                    // Switching modes clears both inputs and the error, so text typed in one mode
                    // never carries over. It does not change submitting.
                    usingRecoveryCode.value = !usingRecoveryCode.value
                    error.value = null
                    codeField.value = TextFieldValue("")
                    recoveryCode.value = ""
                }.padding(vertical = 8.dp).testTag("tfa-switch"),
                style = labelTextStyle().copy(color = getAccentColor(), fontWeight = FontWeight.Medium)
            )
            if (onStartAgain != null) {
                Text(
                    "Start again",
                    Modifier.clickable { onStartAgain() }.padding(vertical = 8.dp),
                    style = labelTextStyle().copy(color = getMutedColor(), fontWeight = FontWeight.Medium)
                )
            }
        }
    }

    /**
     * Shared entry point for both code kinds. The submitting flag acts as a guard: a call made
     * while it is true returns at once, so double taps or repeated six-digit edits start only one
     * check. Otherwise it sets submitting, clears the error and launches FeedPageCoroutine in the
     * caller's scope with every state. Nothing in this function sets submitting back to false;
     * that is left to the launched block.
     */
    fun verifyCode(
        scope: CoroutineScope,
        submitting: MutableState<Boolean>,
        error: MutableState<String?>,
        onResult: (String) -> Unit,
        code: String,
        focusRequester: FocusRequester,
        codeField: MutableState<TextFieldValue>,
        usingRecoveryCode: MutableState<Boolean>,
        enteredCode: String
    ) {
        if (submitting.value) return
        submitting.value = true
        error.value = null
        scope.launch(block = FeedPageCoroutine(onResult, code, enteredCode, focusRequester, error, codeField, usingRecoveryCode, submitting))
    }

    /** Badge text for "top" and "rising" voices; any other kind shows nothing. */
    @Composable
    fun voiceLabel(kind: String, modifier: Modifier = Modifier) {
        // Both badges use the same style and 9.5 sp size and differ only in text and color; any
        // other kind draws nothing, leaving the modifier unused.
        when (kind) {
            "top" -> {
                val isDark = when (ThemeState.mode.value) {
                    "dark" -> true
                    "light" -> false
                    else -> ThemeState.systemDark.value
                }
                Text(
                    "TOP VOICE",
                    modifier,
                    style = headlineTextStyle().copy(color = if (isDark) Color(0xFFF2453A) else Color(0xFFDE0000), fontSize = 9.5.sp)
                )
            }
            "rising" -> {
                val isDark = when (ThemeState.mode.value) {
                    "dark" -> true
                    "light" -> false
                    else -> ThemeState.systemDark.value
                }
                Text(
                    "RISING VOICE",
                    modifier,
                    style = headlineTextStyle().copy(color = if (isDark) Color(0xFF9B9893) else Color(0xFF6B6B6B), fontSize = 9.5.sp)
                )
            }
        }
    }

  /** Headline text style */
  val headlineStyle: TextStyle
    get() {
      // "dark" and "light" force the theme; any other mode follows the system.
      val mode = DarkThemeSettings.themeMode.value
      val dark = when (mode) {
        "dark" -> true
        "light" -> false
        else -> DarkThemeSettings.systemDark.value
      }
      // A fresh style is built on every read, so font and theme changes show without caching. The
      // -0.018 em spacing scales with the 18 sp size.
      return TextStyle(
        fontFamily = FontSettings.primaryFont.value,
        fontSize = 18.sp,
        fontWeight = AppTypography.semiBoldWeight,
        letterSpacing = (-0.018).em,
        lineHeight = 22.sp,
        color = if (dark) Color(0xFFEDEBE7) else Color(0xFF111111)
      )
    }

  /** Title text style */
  val titleStyle: TextStyle
    get() {
      val mode = DarkThemeSettings.themeMode.value
      val dark = when (mode) {
        "dark" -> true
        "light" -> false
        else -> DarkThemeSettings.systemDark.value
      }
      // Same theme rule and font as headlineStyle, at 19 sp with a 24 sp line height.
      return TextStyle(
        fontFamily = FontSettings.primaryFont.value,
        fontSize = 19.sp,
        fontWeight = FontWeight.Medium,
        letterSpacing = (-0.012).em,
        lineHeight = 24.sp,
        color = if (dark) Color(0xFFEDEBE7) else Color(0xFF111111)
      )
    }

  /** Display text style */
  val displayStyle: TextStyle
    get() {
      val mode = DarkThemeSettings.themeMode.value
      val dark = when (mode) {
        "dark" -> true
        "light" -> false
        else -> DarkThemeSettings.systemDark.value
      }
      // Spacing of -0.035 em and a 31 sp line height, only just above the 30 sp size, keep
      // multi-line display text tight.
      return TextStyle(
        fontFamily = FontSettings.primaryFont.value,
        fontSize = 30.sp,
        fontWeight = FontWeight.SemiBold,
        letterSpacing = (-0.035).em,
        lineHeight = 31.sp,
        color = if (dark) Color(0xFFEDEBE7) else Color(0xFF111111)
      )
    }

  /**
   * Interests screen. Interests are fetched through rememberPaged, which is given the sign-in
   * flag. A signed-out user whose fetch failed with HTTP 401 sees a sign-in block; every other
   * case goes to PagedList, which draws each page with TopicsScreen and shares the pending
   * changes, scope and scroll flag.
   */
  @Composable
  fun InterestsScreen() {
    val navigator = LocalAppNavigator.current
    val scope = rememberCoroutineScope()
    val signedIn by SessionStore.sessionActiveState.collectAsState()
    val interestsState = rememberPaged("interests", signedIn) {
      InterestsApi.fetchInterests()
    }
    // Started afresh whenever the sign-in state changes.
    val pendingChanges = remember(signedIn) { mutableStateListOf<String>() }
    // Remembered with no key, so unlike pendingChanges it survives changes in sign-in state.
    val listScrolls = remember { mutableStateOf(false) }

    Column(
      modifier = Modifier
        .fillMaxSize()
        .statusBarsPadding()
        .testTag("interests")
    ) {
      // Signed out: show a sign-in prompt instead of the 401 error.
      val error = (interestsState.status as? PageError)?.error
      // Both conditions must hold. A 401 while signedIn is true, or a signed-out state with
      // another error or no error, still goes to PagedList, which then shows its own state.
      val signedOut = !signedIn && (error as? ApiException)?.statusCode == 401
      if (signedOut) {
        Column(
          modifier = screenPadding(PaddingValues())
            .padding(top = 26.dp)
            .testTag("interests-sign-in")
        ) {
          Text(
            text = "Pick topics for For you",
            style = displayTextStyle()
          )
          Spacer(modifier = Modifier.height(8.dp))
          Text(
            text = "Sign in to pick topics. They then follow you on every phone you use.",
            style = defaultTextStyle()
          )
          Spacer(modifier = Modifier.height(18.dp))
          ActionButton(
            text = "Sign in or create an account",
            onClick = { navigator.openSignIn() },
            modifier = Modifier.fillMaxWidth()
          )
        }
      } else {
        PagedList(interestsState, PaddingValues()) { p ->
          TopicsScreen(
            page = p,
            pendingChanges = pendingChanges,
            signedIn = signedIn,
            navigator = navigator,
            scope = scope,
            listScrolls = listScrolls
          )
        }
      }
    }
  }

  /**
   * One tappable row: the text takes the free width and turns bold with a small
   * dot beside it when showOriginal is set.
   */
  @Composable
  fun ItemRow(
    text: String,
    showOriginal: Boolean,
    ctx: String,
    onToggle: () -> Unit
  ) {
    // The test tag comes from ctx, so each row can be found by its own tag.
    Row(
      verticalAlignment = Alignment.CenterVertically,
      modifier = Modifier
        .fillMaxWidth()
        .clickable(onClick = onToggle)
        .padding(horizontal = 16.dp, vertical = 13.dp)
        .testTag(ctx)
    ) {
      Text(
        text = text,
        style = defaultTextStyle().copy(
          color = getBackgroundColor(),
          fontWeight = if (showOriginal) FontWeight.Bold else FontWeight.Normal
        ),
        modifier = Modifier.weight(1f)
      )
      // The 8 dp dot is drawn only with showOriginal, next to the bold text.
      if (showOriginal) {
        Box(
          modifier = Modifier
            .size(8.dp)
            .background(getSecondaryColor(), CircleShape)
        )
      }
    }
  }

  /**
   * Plain getter, recomputed from isDarkTheme() on each read.
   */
  val mutedColorLong: Color
    get() = Color(if (isDarkTheme()) 0xFF2F2E2C else 0xFFE3E0DC)

  /** Small muted text style */
  val mutedColor: TextStyle
    get() {
      val mode = DarkThemeSettings.themeMode.value
      val dark = when (mode) {
        "dark" -> true
        "light" -> false
        else -> DarkThemeSettings.systemDark.value
      }
      // Uses the secondary font, while the headline, title and display styles use the primary one.
      return TextStyle(
        fontFamily = FontSettings.secondaryFont.value,
        fontSize = 13.sp,
        fontWeight = FontWeight.Medium,
        lineHeight = 18.sp,
        color = if (dark) Color(0xFF9B9893) else Color(0xFF6B6B6B)
      )
    }

  /** Bottom sheet for picking the language to read a story in. */
  @OptIn(ExperimentalMaterial3Api::class)
  @Composable
  fun TranslationSheet(
    langs: List<TranslationLanguage>,
    currentLanguage: String?,
    onPick: suspend (TranslationLanguage) -> Unit,
    onOriginal: () -> Unit,
    close: () -> Unit,
    preferredLabel: String = "Read in another language",
    languageSource: String = "A machine translation of this story. It may contain mistakes.",
    defaultAsOriginal: Boolean = false
  ) {
    // The sheet state and scope are created here and passed down, so the content can work on the
    // same sheet that this composable opens.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()
    val mode = DarkThemeSettings.themeMode.value
    val dark = when (mode) {
      "dark" -> true
      "light" -> false
      else -> DarkThemeSettings.systemDark.value
    }
    ModalBottomSheet(
      onDismissRequest = close,
      sheetState = sheetState,
      shape = RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp),
      containerColor = if (dark) Color(0xFF1C1C1B) else Color.White
    ) {
      // onPick is a suspend function and must be called from a coroutine, for example one launched
      // from the passed scope. The defaultAsOriginal flag and both labels go through unchanged.
      TranslationSheetContent(
        title = preferredLabel,
        subtitle = languageSource,
        currentLanguage = currentLanguage,
        defaultAsOriginal = defaultAsOriginal,
        scope = scope,
        sheetState = sheetState,
        close = close,
        onOriginal = onOriginal,
        langs = langs,
        onPick = onPick
      )
    }
  }

  /** Bottom sheet for one item page; shows nothing until the page has loaded. */
  @OptIn(ExperimentalMaterial3Api::class)
  @Composable
  fun ModalSheet(
    title: String?,
    close: () -> Unit
  ) {
    val navigator = LocalAppNavigator.current
    // Keyed on title, so a new title resets page to null before the new load finishes.
    var page by remember(title) { mutableStateOf<ItemPage?>(null) }
    // Loads the page for title. A null result closes instead of showing a sheet; a new title
    // restarts the load.
    LaunchedEffect(title) {
      val loaded = navigator.loadItemPage(title)
      if (loaded == null) close() else page = loaded
    }
    // Returns before anything is drawn while page is null, so nothing appears during the load.
    val current = page ?: return
    val story = current.story
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()
    val mode = DarkThemeSettings.themeMode.value
    val dark = when (mode) {
      "dark" -> true
      "light" -> false
      else -> DarkThemeSettings.systemDark.value
    }
    ModalBottomSheet(
      onDismissRequest = close,
      sheetState = sheetState,
      shape = RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp),
      containerColor = if (dark) Color(0xFF1C1C1B) else Color.White
    ) {
      ItemPageSheetContent(
        page = current,
        story = story,
        scope = scope,
        sheetState = sheetState,
        close = close,
        navigator = navigator
      )
    }
  }

  /**
   * Same two container colors the sheets here use for dark and light.
   */
  val accentColorLong: Color
    get() = if (isDarkTheme()) Color(0xFF1C1C1B) else Color.White

  /**
   * An icon and label row that reacts to taps.
   */
  @Composable
  fun ClickableIconRow(
    icon: ImageVector,
    label: String,
    onClick: () -> Unit
  ) {
    Row(
      verticalAlignment = Alignment.CenterVertically,
      modifier = Modifier
        .fillMaxWidth()
        .clickable(onClick = onClick)
        .padding(vertical = 14.dp, horizontal = 16.dp)
    ) {
      // The icon is tinted with getAccentColor and has no content description; the label beside it
      // carries the meaning.
      Icon(
        icon,
        contentDescription = null,
        modifier = Modifier.size(20.dp),
        tint = getAccentColor()
      )
      Spacer(Modifier.width(14.dp))
      Text(
        text = label,
        style = labelTextStyle().copy(
          color = getBackgroundColor(),
          fontSize = 15.sp
        )
      )
    }
  }

// This excerpt holds one part of the ActionComposables object: the note card
// composable. The rest of the object is declared elsewhere.
// Members used here but declared elsewhere:
//   fun defaultTextStyle(): TextStyle
//   fun getBackgroundColor(): Color
//   fun getAccentColor(): Color
//   fun labelTextStyle(): TextStyle
//   @Composable fun showStoryNote(story: Story)
//   fun subtitleTextStyle(): TextStyle
//   fun getSecondaryColor(): Color
//   @Composable fun noteSheet(note: Note, onClick: () -> Unit, onDismiss: () -> Unit)
    @Composable
    fun NoteCard(
        note: Note,
        onClick: (() -> Unit)?,
        defaultExpanded: Boolean = false,
    ) {
        // Note card: pin marker, author header with menu, body with tap to expand and double-tap
        // to like, optional attached story, and a like, comment and share bar. Like state and
        // reply count come from NoteReactionCache when present, else from the note. Likes are
        // written through setLiked on the value from rememberReporterUserId.
        val navigator = LocalNavigator.current
        val journalistScope = rememberCoroutineScope()
        val reporterViewModel = app.feed.rememberReporterUserId()
        val accessToken by AuthState.signedIn.collectAsState()
        // Cached like state wins over the values the note was loaded with.
        val reaction = NoteReactionCache.likes[note.id]
            ?: (note.isLiked to note.likeCount)
        // reactionCount holds reaction.second, the count; reported holds reaction.first, the liked
        // flag from the cache pair or note.isLiked.
        val reactionCount = reaction.second
        val reported = reaction.first
        // The cached reply count is used when present, else note.comments.
        val resolvedReplyCount = NoteReactionCache.replyCounts[note.id] ?: note.comments
        // Keyed on note.id, so when this card shows another note it returns to defaultExpanded.
        var expanded by remember(note.id) { mutableStateOf(defaultExpanded) }
        var showMenu by remember { mutableStateOf(false) }
        var showShareSheet by remember { mutableStateOf(false) }
        var showConfirm by remember { mutableStateOf(false) }
        // heartPulse drives the large heart overlay, resting at 0; replyPop scales the like icon,
        // resting at 1.
        val heartPulse = remember { Animatable(0f) }
        val replyPop = remember { Animatable(1f) }

        // The card is clickable only when onClick is given; otherwise an empty Modifier leaves it
        // inert.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .then(if (onClick != null) Modifier.clickable(onClickLabel = "Open post") { onClick() } else Modifier)
                .padding(16.dp)
                .testTag("note-${note.id}"),
        ) {
            if (note.isPinned) {
                Row(
                    modifier = Modifier.padding(bottom = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    val themeMode = ThemeState.mode.value
                    val isDark = when (themeMode) {
                        "dark" -> true
                        "light" -> false
                        else -> ThemeState.systemDark.value
                    }
                    Icon(
                        imageVector = IconSet.Pin,
                        contentDescription = null,
                        modifier = Modifier.size(13.dp),
                        tint = Color(if (isDark) 0xFF9B9893 else 0xFF6B6B6B),
                    )
                    Spacer(modifier = Modifier.width(5.dp))
                    Text(text = "Pinned", style = subtitleTextStyle().copy(fontWeight = PlatformConstants.labelWeight()))
                }
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Tapping the avatar opens the author's profile separately from the card's own
                // click.
                Box(
                    modifier = Modifier
                        .clip(CircleShape)
                        .clickable(onClickLabel = "Open ${note.authorName}\u2019s page") { navigator.openProfile(note) },
                ) {
                    Avatar(note.avatarLetter, note.avatarColorHex, 42)
                }
                Spacer(modifier = Modifier.width(11.dp))
                Column(modifier = Modifier.weight(1f)) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            text = note.authorName,
                            modifier = Modifier.weight(1f, fill = false),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = labelTextStyle().copy(
                                color = getBackgroundColor(),
                                fontSize = 15.sp,
                                fontWeight = PlatformConstants.headlineWeight(),
                            ),
                        )
                        Spacer(modifier = Modifier.width(4.dp))
                        Icon(
                            imageVector = IconSet.Verified,
                            contentDescription = "Daily Ledger newsroom",
                            modifier = Modifier.size(15.dp),
                            tint = getSecondaryColor(),
                        )
                    }
                    // The publication, or a fixed name when it is blank, and the relative time,
                    // with blanks dropped and the rest joined by a middle dot. A blank time leaves
                    // only the publication.
                    val typeLabel = listOf(
                        if (note.publication.isBlank()) "Daily Ledger" else note.publication,
                        formatRelativeTime(note.date),
                    ).filter { !it.isBlank() }.joinToString(" · ")
                    Text(
                        text = typeLabel,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = subtitleTextStyle(),
                    )
                }

                // The menu button appears only for own or reported notes. Own gives Share;
                // otherwise a disabled Reported entry. If both flags are set, own wins.
                if (note.isOwn || note.isReportedByCurrentUser) {
                    Box {
                        IconButton(
                            onClick = { showMenu = true },
                            modifier = Modifier
                                .size(36.dp)
                                .testTag("note-menu-${note.id}"),
                        ) {
                            Icon(imageVector = Icons.Filled.MoreVert, contentDescription = "More")
                        }
                        val themeMode = ThemeState.mode.value
                        val isDark = when (themeMode) {
                            "dark" -> true
                            "light" -> false
                            else -> ThemeState.systemDark.value
                        }
                        DropdownMenu(
                            expanded = showMenu,
                            onDismissRequest = { showMenu = false },
                            containerColor = if (isDark) Color(0xFF1C1C1B) else Color.White,
                        ) {
                            if (note.isOwn) {
                                DropdownMenuItem(
                                    text = { Text("Share") },
                                    onClick = {
                                        showMenu = false
                                        showShareSheet = true
                                    },
                                )
                            } else if (note.isReportedByCurrentUser) {
                                DropdownMenuItem(
                                    text = { Text("Reported") },
                                    onClick = { showMenu = false },
                                    enabled = false,
                                )
                            }
                        }
                    }
                }
                // Closing this sheet sets showConfirm; onHidden clears it again. This is the only
                // place showConfirm changes.
                if (showShareSheet) {
                    noteSheet(
                        note = note,
                        close = {
                            showShareSheet = false
                            showConfirm = true
                        },
                        onHidden = { showConfirm = false },
                    )
                }
            }

            Spacer(modifier = Modifier.height(12.dp))
            // The status badge shows for every kind except "update".
            if (note.kind != "update") {
                StatusBadge(note.status)
                Spacer(modifier = Modifier.height(8.dp))
            }
            Box {
                val previewStyle = getBackgroundColor()
                val defaultTextStyle = defaultTextStyle().copy(
                    color = previewStyle,
                    fontSize = 16.sp,
                    lineHeight = 24.sp,
                )
                // Collapsed text shows up to 7 lines; expanded lifts the limit.
                val previewWithAuthor = if (expanded) Int.MAX_VALUE else 7

                Text(
                    text = note.text,
                    modifier = Modifier
                        .fillMaxWidth()
                        .pointerInput(note.id, accessToken, reported) {
                            // A tap opens the note when onClick is set and otherwise toggles
                            // expansion. A signed-out double-tap opens sign-in. Signed in, a
                            // double-tap only likes and never unlikes: unliked at 4 it sets liked
                            // at 5. The animation plays even when the note is already liked.
                            detectTapGestures(
                                onTap = {
                                    if (onClick != null) onClick() else expanded = !expanded
                                },
                                onDoubleTap = {
                                    if (!accessToken) {
                                        navigator.openSignIn()
                                    } else {
                                        if (!reported) {
                                            reporterViewModel.setLiked(note.id, true, reactionCount + 1)
                                        }
                                        // Heart snaps fully in, the like icon pops to 1.25 and
                                        // back over 240 ms, then the heart fades over 600 ms.
                                        journalistScope.launch {
                                            heartPulse.snapTo(1f)
                                            replyPop.animateTo(1.25f, tween(120))
                                            replyPop.animateTo(1f, tween(120))
                                            heartPulse.animateTo(0f, tween(600))
                                        }
                                    }
                                },
                            )
                        }
                        .testTag("note-text-${note.id}"),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = previewWithAuthor,
                    style = defaultTextStyle,
                )
                // The overlay exists only while heartPulse is above 0; alpha and scale both follow
                // it, so it fades and shrinks together.
                if (heartPulse.value > 0f) {
                    Icon(
                        imageVector = IconSet.HeartFilled,
                        contentDescription = null,
                        modifier = Modifier
                            .align(Alignment.Center)
                            .size(84.dp)
                            .graphicsLayer {
                                alpha = heartPulse.value
                                scaleX = heartPulse.value
                                scaleY = heartPulse.value
                            },
                        tint = getSecondaryColor(),
                    )
                }
            }

            // Show more appears only when collapsed, longer than 420 characters and without
            // onClick; a card with onClick never shows it, since taps open the post instead.
            if (!expanded && note.text.length > 420 && onClick == null) {
                Text(
                    text = "Show more",
                    modifier = Modifier
                        .padding(top = 6.dp)
                        .clickable { expanded = true },
                    style = labelTextStyle().copy(color = getSecondaryColor(), fontWeight = PlatformConstants.headlineWeight()),
                )
            }

            val story = note.story
            if (story != null) {
                Spacer(modifier = Modifier.height(12.dp))
                // The attached story preview sits below the text and its link, inside the same
                // card.
                showStoryNote(story = story)
            }

            Spacer(modifier = Modifier.height(10.dp))

            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                // The click label, icon, color and selected state all follow the liked flag, so
                // screen readers hear "Unlike" once liked.
                Row(
                    modifier = Modifier
                        .clip(RoundedCornerShape(18.dp))
                        .clickable(
                            onClickLabel = if (reported) "Unlike" else "Like",
                            role = Role.Button,
                        ) {
                            // Signed out opens sign-in. Signed in toggles the like and moves the
                            // count by one, floored at 0: unliking from 0 stays 0 instead of -1.
                            if (!accessToken) {
                                navigator.openSignIn()
                            } else {
                                val nextLiked = !reported
                                val nextCount = (reactionCount + if (nextLiked) 1 else -1).coerceAtLeast(0)
                                reporterViewModel.setLiked(note.id, nextLiked, nextCount)
                                journalistScope.launch {
                                    replyPop.animateTo(1.25f, tween(120))
                                    replyPop.animateTo(1f, tween(120))
                                }
                            }
                        }
                        .semantics { selected = reported }
                        .padding(horizontal = 8.dp, vertical = 8.dp)
                        .testTag("note-like-${note.id}"),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(
                        imageVector = if (reported) IconSet.HeartFilled else IconSet.Heart,
                        contentDescription = "Like",
                        modifier = Modifier
                            .size(20.dp)
                            .graphicsLayer {
                                scaleX = replyPop.value
                                scaleY = replyPop.value
                            },
                        tint = if (reported) getSecondaryColor() else getAccentColor(),
                    )
                    Spacer(modifier = Modifier.width(6.dp))
                    // A count of 0 shows the word "Like" instead of a number.
                    Text(
                        text = if (reactionCount > 0) formatCount(reactionCount) else "Like",
                        style = labelTextStyle().copy(
                            color = if (reported) getSecondaryColor() else getAccentColor(),
                            fontWeight = PlatformConstants.labelWeight(),
                        ),
                    )
                }
                Spacer(modifier = Modifier.width(6.dp))
                Row(
                    modifier = Modifier
                        .clip(RoundedCornerShape(18.dp))
                        .clickable(onClickLabel = "Comments", role = Role.Button) {
                            // Comments opens onClick when given, otherwise navigator.openNote for
                            // this note.
                            if (onClick != null) onClick() else navigator.openNote(note)
                        }
                        .padding(horizontal = 8.dp, vertical = 8.dp)
                        .testTag("note-comments-${note.id}"),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(
                        imageVector = IconSet.Comment,
                        contentDescription = "Comments",
                        modifier = Modifier.size(20.dp),
                        tint = getAccentColor(),
                    )
                    Spacer(modifier = Modifier.width(6.dp))
                    Text(
                        text = if (resolvedReplyCount > 0) formatCount(resolvedReplyCount) else "Comment",
                        style = labelTextStyle().copy(color = getAccentColor(), fontWeight = PlatformConstants.labelWeight()),
                    )
                }
                Spacer(modifier = Modifier.weight(1f))
                // Shares straight through the navigator, apart from the menu's Share, which opens
                // noteSheet.
                IconButton(onClick = { navigator.share(note) }) {
                    Icon(imageVector = Icons.Filled.Share, contentDescription = "Share")
                }
            }
        }
    }

/**
 * Compose UI helpers for timelines and stories.
 */
    /**
     * Timeline strip composable.
     * Displays the timeline name, story count, and a horizontally-scrollable row of story cards.
     */
    @Composable
    fun renderTimeline(timeline: Timeline) {
        val navigator = LocalNavigator.current
        val listState = rememberLazyListState()

        // Index of the current item, or the first one when none is current
        var currentIndex = timeline.items.indexOfFirst { item -> item.current }
        if (currentIndex < 0) {
            currentIndex = 0
        }

        // Keyed on timeline.id and the index, so the scroll runs on first show and again only when
        // either changes, not on every recomposition.
        LaunchedEffect(timeline.id, currentIndex) {
            listState.animateScrollToItem(currentIndex)
        }

        Column(modifier = Modifier.padding(top = 16.dp).fillMaxWidth().testTag("timeline")) {
            Row(
                modifier = Modifier.screenPadding(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                SectionTitle("Timeline")
                Spacer(Modifier.width(8.dp))
                val themeMode = DarkThemeSettings.themeMode.value
                val darkTheme = when (themeMode) {
                    "dark" -> true
                    "light" -> false
                    else -> DarkThemeSettings.systemDarkTheme.value
                }
                Text(
                    text = timeline.name,
                    modifier = Modifier.weight(1f),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = labelTextStyle.copy(
                        color = if (darkTheme) Color(0xFFEDEBE7) else Color(0xFF111111),
                        fontWeight = FontWeight.Bold
                    )
                )
                Spacer(Modifier.width(8.dp))
                // A count of 1 gives "1 story"; anything else, including 0, uses "stories". The
                // count comes from timeline.count, not from items.size.
                Text(
                    text = "${timeline.count} ${if (timeline.count == 1) "story" else "stories"}",
                    style = subtitleTextStyle
                )
            }

            // Horizontal row of story cards
            LazyRow(
                modifier = Modifier.padding(top = 10.dp),
                state = listState,
                contentPadding = PaddingValues(horizontal = 16.dp)
            ) {
                items(timeline.items) { item ->
                    TimelineItemCard(item = item, navigator = navigator)
                }
            }

            SectionDivider(modifier = Modifier.screenPadding().padding(top = 12.dp))
        }
    }

    /**
     * Full-height sheet for one story. The onClose handed to StorySheetContent hides the sheet
     * first and calls close when that job completes, while a swipe or scrim dismiss calls close
     * directly.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun renderCloseButton(story: Story, close: () -> Unit) {
        val navigator = LocalNavigator.current
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        val scope = rememberCoroutineScope()
        val themeMode = DarkThemeSettings.themeMode.value
        val darkTheme = when (themeMode) {
            "dark" -> true
            "light" -> false
            else -> DarkThemeSettings.systemDarkTheme.value
        }
        val containerColor = if (darkTheme) Color(0xFF1C1C1B) else Color.White
        ModalBottomSheet(
            onDismissRequest = close,
            sheetState = sheetState,
            shape = RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp),
            containerColor = containerColor
        ) {
            StorySheetContent(
                story = story,
                navigator = navigator,
                onClose = {
                    scope.launch { sheetState.hide() }.invokeOnCompletion { close() }
                }
            )
        }
    }

    /** NoteCard for a caller that passes the composer by hand (app.news.ui.ScreenLambda). */
    fun noteRow(note: Note, onClick: (() -> Unit)?, defaultExpanded: Boolean, composer: androidx.compose.runtime.Composer, changed: Int, default: Int) =
        CommunityComposables.NoteCard(note, onClick, defaultExpanded, composer, changed, default)

    /** CommunityComposables.ReportSheet for ReportScreenThunk (Java), which passes the column scope and composer by hand. */
    @JvmStatic
    fun ReportSheet(
        pausedMessage: MutableState<String?>, actionHandler: CoroutineScope, sheet: SheetState, onClose: () -> Unit,
        step: MutableState<Int>, alreadyReported: MutableState<Boolean>, reasons: MutableState<List<ReportReason>>,
        selectedReason: MutableState<ReportReason?>, detailsRequired: Boolean, details: MutableState<String>, linkValid: Boolean,
        link: MutableState<String>, hideAfter: MutableState<Boolean>, post: Note, confirmed: MutableState<Boolean>,
        errorMessage: MutableState<String?>, noteText: MutableState<String>, canGoNext: Boolean, onSend: () -> Unit,
        sendToggle: MutableState<Boolean>, scope: androidx.compose.foundation.layout.ColumnScope,
        composer: androidx.compose.runtime.Composer, changed: Int,
    ) = runWith(composer) {
        // with(CommunityComposables) brings that object's ReportSheet extension on ColumnScope
        // into reach; it is called on the given scope inside runWith(composer), and every state
        // holder passes straight through.
        with(CommunityComposables) {
            scope.ReportSheet(pausedMessage, actionHandler, sheet, onClose, step, alreadyReported, reasons, selectedReason, detailsRequired,
                details, linkValid, link, hideAfter, post, confirmed, errorMessage, noteText, canGoNext, onSend, sendToggle)
        }
    }
}
