package app.feed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.model.FeedItem
import app.news.Story

/**
 * The opt-in covers testTagsAsResourceId, which is experimental in Compose UI.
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
    // Passed only to PostButton, together with the text, category and attached story.
    val storyId = remember { mutableStateOf(false) }
    // Re-run story search when the query changes.
    LaunchedEffect(query.value) { SearchStoriesCoroutine(query, searchResults) }
    Column(modifier = Modifier.fillMaxSize()) {
        ScreenTopBar("New post") {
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
                // Keys are stored in postCategory and labels are only shown. The initial value
                // "update" matches the first key, so that chip starts selected.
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
            Box(modifier = Modifier.fillMaxWidth().heightIn(min = 180.dp)) {
                // Box stacks children in order, so the hint is drawn first and the text field over
                // it. The hint only shows while the text is empty.
                if (textState.value.isEmpty()) {
                    val themeMode = ThemeSettings.mode.value
                    // "dark" and "light" force the theme. Any other mode follows the system
                    // setting. CloseButton resolves it the same way.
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
            // This is only a display. The colour changes once length passes 1900, which is the
            // last 100 of 2,000 characters.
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
            // An attached story replaces the search box and results. Removing it brings the search
            // UI back.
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
                                draft.value = story
                                // Changing the query cancels the running search effect and starts
                                // a new one with an empty query.
                                query.value = ""
                                // Clears the list at once rather than leaving it to the restarted
                                // search.
                                searchResults.value = emptyList()
                            }
                            .padding(vertical = 10.dp)
                    ) {
                        SourceLabel(story.source)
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

fun accentColor(): Color = Color(if (isDarkTheme()) 0xFFF2453A else 0xFFDE0000)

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

fun accentContainerColor(): Color = Color(if (isDarkTheme()) 0xFF3A1A17 else 0xFFFDECEA)

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CloseButton(item: FeedItem?, close: () -> Unit) {
    // With partial expansion skipped, the sheet opens fully and has no half-height state.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val themeMode = ThemeSettings.mode.value
    val dark = when (themeMode) {
        "dark" -> true
        "light" -> false
        else -> ThemeSettings.systemDark.value
    }
    // In light mode Color.Unspecified is passed, so the sheet gets no fixed colour from here.
    val secondary = if (dark) Color(0xFF1C1C1B) else Color.Unspecified
    // Dismissing by swipe or scrim only calls close. The sheet stays while it is composed, so the
    // caller must stop showing it.
    ModalBottomSheet(
        onDismissRequest = close,
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp),
        containerColor = secondary
    ) {
        // item may be null, and it is passed on unchanged.
        FeedItemSheetContent(item)
    }
}
