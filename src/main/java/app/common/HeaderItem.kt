// The header items of the home and account columns (ScreenContent3), written from their callers.
package app.common

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.feed.FeedContent
import app.feed.StoryComponents
import app.news.Newsletter
import org.json.JSONObject

/** Kind 6: the home column's newsletter card ([value] a Newsletter); kind 1 the gift links' header ([value] the gifts answer or null). */
class HeaderItem(private val kind: Int, private val value: Any?) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        if (kind == 6) {
            FeedContent.newsletterCard(value as Newsletter, Modifier)
        } else {
            StoryComponents.sectionHeader("Gift links")
            val left = (value as JSONObject?)?.optInt("left") ?: 0
            StoryComponents.titledMessage("Gift links left this month: $left", "")
        }
    }
}
