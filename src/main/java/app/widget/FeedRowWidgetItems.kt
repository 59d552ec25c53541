// The Glance widget rows FeedRowContent names (variant 1 a story, the others a saved Mini), handed on to the widgets'
// existing bodies (StoryLambda kind 2, WidgetBodyContent kind 1) and WidgetSupport's story link.
package app.widget

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.glance.layout.ColumnScope
import app.news.Mini
import app.news.Story
import app.widget.ui.StoryLambda
import app.widget.ui.WidgetBodyContent
import app.widget.ui.WidgetSupport

object WidgetIntents {
    /** Opens the story in the app. */
    fun storyIntent(ctx: Context, story: Story): Intent = WidgetSupport.storyIntent(ctx, story)
}

/** A divider, then the story's kicker, title and time. */
@Composable
fun ColumnScope.StoryWidgetItem(story: Story) {
    StoryLambda(story, 2).invoke(this, currentComposer, 0)
}

/** A divider, then the saved story's kicker and title. */
@Composable
fun ColumnScope.MiniWidgetItem(mini: Mini) {
    WidgetBodyContent(mini, 1).invoke(this, currentComposer, 0)
}
