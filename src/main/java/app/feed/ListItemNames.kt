// ActionItemRow, the story row ListItemContent draws inside its LocalStories provider: the first commit's StoryRowContent2
// (the since-last-visit marker, a section title or divider, then the story).
package app.feed

import androidx.compose.runtime.Composable
import app.news.Story

@Composable
internal fun ActionItemRow(index: Int, count: Int, showHeader: Boolean, title: String, tag: String, story: Story, host: AppNavigator) =
    StoryRowContent2(index, count, showHeader, title, tag, story, host)()
