/*
 * Builds index-based lazy-list item lambdas that look up a story by position and render it inside
 * a ListSection with the feeds, as a row or as a card.
 */
package app.feed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.news.Story

/**
 * The index must lie within stories, since stories[index] throws otherwise.
 */
internal fun storyRowItem(
    stories: List<Story>,
    feeds: List<String>,
    navigator: ScreenHost
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val story = stories[index]
    ListSection(feeds) { StoryRow(story, navigator) }
}

internal fun storyCardItem(
    stories: List<Story>,
    feeds: List<String>,
    navigator: ScreenHost
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val story = stories[index]
    ListSection(feeds) { StoryCard(story, navigator) }
}
