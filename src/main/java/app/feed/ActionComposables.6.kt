package app.feed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.news.Story
import app.news.Timeline
import kotlinx.coroutines.launch

/**
 * Compose UI helpers for timelines and stories.
 */
object ActionComposables {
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
        // indexOfFirst gives -1 when no item is current, which is not a valid scroll target.
        if (currentIndex < 0) {
            currentIndex = 0
        }

        // Keyed on the timeline id and the target index, so the row scrolls again only when either
        // changes, not on every recomposition.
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
                // Any mode other than "dark" or "light" follows the system theme.
                val darkTheme = when (themeMode) {
                    "dark" -> true
                    "light" -> false
                    else -> DarkThemeSettings.systemDarkTheme.value
                }
                // Weight 1f gives the name only the width left over, so a long name is cut with an
                // ellipsis while the count stays visible.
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
                // Only a count of exactly 1 is singular, so 0 reads "0 stories". The number comes
                // from timeline.count, not the size of items.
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

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun renderCloseButton(story: Story, close: () -> Unit) {
        val navigator = LocalNavigator.current
        // The sheet opens fully, with no half-expanded stop.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        val scope = rememberCoroutineScope()
        val themeMode = DarkThemeSettings.themeMode.value
        val darkTheme = when (themeMode) {
            "dark" -> true
            "light" -> false
            else -> DarkThemeSettings.systemDarkTheme.value
        }
        val containerColor = if (darkTheme) Color(0xFF1C1C1B) else Color.White
        // Swipe or scrim dismissal calls close directly, because the sheet is already hiding
        // itself.
        ModalBottomSheet(
            onDismissRequest = close,
            sheetState = sheetState,
            shape = RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp),
            containerColor = containerColor
        ) {
            // The close action first animates the sheet out and only then calls close, so the
            // caller does not remove the sheet mid-animation. invokeOnCompletion also runs if the
            // hide is cancelled.
            StorySheetContent(
                story = story,
                navigator = navigator,
                onClose = {
                    scope.launch { sheetState.hide() }.invokeOnCompletion { close() }
                }
            )
        }
    }
}
