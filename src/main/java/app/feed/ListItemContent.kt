/*
 * Renders one lazy-list row by calling ActionItemRow with the captured arguments while providing
 * the full items list as StoryComponents.LocalStories, so composables inside the row can read the
 * stories without taking them as parameters.
 */
package app.feed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import app.news.Story

internal class ListItemContent(
    private val items: List<Any>,
    private val selectedIndex: Int,
    private val count: Int,
    private val expanded: Boolean,
    private val title: String,
    private val subtitle: String,
    private val model: Story,
    private val host: AppNavigator
) {
    @Composable
    fun LazyItemScope.Render() {
        CompositionLocalProvider(StoryComponents.LocalStories provides items) {
            ActionItemRow(selectedIndex, count, expanded, title, subtitle, model, host)
        }
    }
}
