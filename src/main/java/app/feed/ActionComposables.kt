package app.feed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.data.Session
import app.news.Translation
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
    // The completion handler also runs if the hide is cancelled, for example when the scope is
    // cancelled, so both callbacks still fire. They run in order, onComplete before afterComplete.
    scope.launch { sheetState.hide() }.invokeOnCompletion {
        onComplete()
        afterComplete()
    }
}

@OptIn(ExperimentalMaterial3Api::class)
fun launchWithDefaultCallback(
    scope: CoroutineScope,
    sheetState: SheetState,
    onComplete: () -> Unit
) {
    // The empty lambda leaves onComplete as the only work done after the sheet hides.
    launchWithCallbacks(scope, sheetState, onComplete) { }
}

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
        // Only "dark" and "light" override the theme; any other mode, including an empty one,
        // follows systemDark.
        val dark = if (mode == "dark") true else if (mode == "light") false else ThemeState.systemDark.value
        Text(
            text = value,
            style = bodyStyle().copy(color = Color(if (dark) 0xFFEDEBE7 else 0xFF111111))
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showPickerSheet(
    items: List<String>,
    icon: Int,
    onPick: (Int) -> Unit,
    close: () -> Unit
) {
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()
    val mode = ThemeState.mode.value
    val dark = if (mode == "dark") true else if (mode == "light") false else ThemeState.systemDark.value
    ModalBottomSheet(
        onDismissRequest = close,
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp),
        containerColor = if (dark) Color(0xFF1C1C1B) else Color.White
    ) {
        // onPick receives the position in items, not the text. The entry whose position equals
        // icon is shown bold; an icon outside 0 until items.size highlights none.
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

@Composable
fun showGroupedItems(
    topics: List<Topic>,
    followed: List<String>,
    refreshKey: Int
) {
    val navigator = LocalNavigator.current
    // Hidden topics are dropped before grouping, so they appear in no group.
    val visible = topics.filter { !it.hidden }
    // Top-level sections are those whose parent is blank, so a whitespace-only parent still counts
    // as top-level.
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
            // Lowercasing with Locale.ROOT keeps this match the same whatever the device language
            // is. For example, a tag "Climate" is dropped when a section "climate" exists.
            it.kind == "tag" && !sectionNames.contains(it.name.lowercase(Locale.ROOT))
        }
    )
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun onDismiss(
    followed: List<String>,
    refreshKey: Int,
    navigator: AppNavigator,
    title: String,
    topics: ArrayList<Topic>
) {
    // An empty group draws nothing, not even its title.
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
        TopicChipsContent(topics, followed, refreshKey, navigator)
    }
}

@Composable
fun showTopicsSection() {
    val navigator = LocalNavigator.current
    val scope = rememberCoroutineScope()
    val signedIn = Session.signedIn.collectAsState()
    val revision = TopicSettings.revision.collectAsState()
    val result = rememberLoadState("topics", signedIn.value, revision.value) {
        loadUserTopics(signedIn.value)
    }
    // These lists survive recomposition but are reset when the screen leaves composition.
    // TopicsEditor reads and changes them.
    val pending = remember { mutableStateListOf<String>() }
    val hiddenTopics = remember { mutableStateOf(emptyList<String>()) }
    val saving = remember { mutableStateOf(false) }
    Column(modifier = Modifier.fillMaxSize()) {
        ScreenTitle("Your topics")
        // Signed-out users get only the prompt; the loaded result is not shown to them.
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
    // With neither value there is nothing to show. With only language set, a progress row is
    // shown; once a translation exists, language is ignored.
    if (translation == null && language == null) return
    Row(
        modifier = Modifier
            .padding(top = 12.dp)
            .fillMaxWidth()
            .background(bannerColor(), RoundedCornerShape(4.dp))
            .padding(horizontal = 14.dp, vertical = 11.dp)
            .testTag(if (translation != null) "mt-banner" else "mt-working"),
        verticalAlignment = Alignment.CenterVertically
    ) {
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
                // A blank provider leaves out the " by …" clause, so the sentence still reads
                // correctly.
                Text(
                    text = "Translated automatically" +
                        (if (!provider.isBlank()) " by $provider" else "") +
                        ". It may contain mistakes; the original in English is the reference.",
                    style = labelStyle()
                )
            }
        }
        // "Show original" is offered only for a finished translation, not while translating.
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
