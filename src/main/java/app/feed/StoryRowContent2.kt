/*
 * Draws one story row in a feed section: an optional since-last-visit marker, then either a
 * section caption or a divider, then the story as a card or as a full item.
 */
package app.feed

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.news.Story

internal class StoryRowContent2(private val index: Int, private val count: Int, private val showHeader: Boolean, private val title: String, private val tag: String, private val story: Story, private val viewModel: FeedViewModel) {
    @Composable
    operator fun invoke() {
        // The marker goes above the row whose index equals count; for example, count 3 puts it
        // above index 3.
        if (index == count) {
            ScreenComponents.sinceLastVisitHeader()
        }
        if (showHeader) {
            // "auto" follows the system setting
            val themeMode = DarkThemeSettings.mode.value
            val dark = when (themeMode) {
                "dark" -> true
                "light" -> false
                else -> DarkThemeSettings.systemDark.value
            }
            val style = ActionComposables.captionTextStyle().copy(color = Color(if (dark) 0xFF9B9893 else 0xFF6B6B6B), fontSize = 12.sp)
            // The caption sits closer, 6dp, when it directly follows the marker, and 22dp
            // otherwise.
            val top = if (index == count) 6.dp else 22.dp
            Text(text = title, modifier = Modifier.padding(top = top, bottom = 4.dp), style = style)
        } else if (index > 0 && index != count) {
            ScreenComponents.divider()
        }
        if (tag == "latest") {
            FeedContent.storyCard(story = story, onOpen = viewModel::open)
        } else {
            // Every seventh row has no thumbnail; for example, indexes 6, 13 and 20 give index % 7
            // == 6.
            ScreenComponents.storyItemFull(story = story, onOpen = viewModel::open, thumb = index % 7 != 6)
        }
    }
}
