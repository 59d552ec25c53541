// Names the story-list item factories of PageItemContent call (ListSection, StoryRow, StoryCard), written from those calls.
package app.feed

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import app.news.Story

/** One list item's block: the item's content in a column. [feeds] are the list's feed names; the block does not draw them. */
@Composable
fun ListSection(feeds: List<String>, content: @Composable () -> Unit) {
    Column { content() }
}

/** A compact story row without a thumbnail; a tap opens the story. */
@Composable
fun StoryRow(story: Story, navigator: ScreenHost) =
    StoryComponents.storyItemFull(story, { navigator.openStory(it) }, thumb = false)

/** A story row with its thumbnail; a tap opens the story. */
@Composable
fun StoryCard(story: Story, navigator: ScreenHost) =
    StoryComponents.storyItemFull(story, { navigator.openStory(it) })
