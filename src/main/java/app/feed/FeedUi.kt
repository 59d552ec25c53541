// FeedUi: the shared feed pieces under the name FeedItemContent, StoryListContent and AvatarCoroutine call, handed on
// to StoryComponents / ScreenComponents.
package app.feed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import app.news.Story

object FeedUi {
    @JvmStatic fun errorMessage(e: Throwable): String = StoryComponents.errorMessage(e)

    /** The list's modifier with the screens' side padding. */
    @JvmStatic fun screenModifier(modifier: Modifier): Modifier = StoryComponents.screenPadding(modifier)

    @JvmField val chipShape: Shape = ScreenComponents.chipShape

    /** The hairline between rows (StoryComponents.divider), for callers that pass the composer. */
    @JvmStatic
    fun FeedDivider(modifier: Modifier?, color: Long, composer: Composer, changed: Int, default: Int) =
        StoryComponents.divider(modifier, color, composer, changed, default)

    /**
     * One story row (StoryComponents.storyItemFull) for callers that pass the composer; default bits 8 and 16 keep
     * dense and hideMeta at false. [badge] (StoryBadges.badgeFor) is not drawn: the row has no badge slot.
     */
    @JvmStatic
    fun StoryCard(
        story: Story, onOpen: (Story) -> Unit, thumb: Boolean, dense: Boolean, hideMeta: Boolean, badge: Any?,
        composer: Composer, changed: Int, default: Int,
    ) = runWith(composer) {
        StoryComponents.storyItemFull(story, onOpen, thumb, if (default and 8 != 0) false else dense, if (default and 16 != 0) false else hideMeta)
    }
}
