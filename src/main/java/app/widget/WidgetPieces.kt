// The Glance widget pieces HomeContentLambda's widget kinds (7 news, 8 continue reading) name, handed on to the
// widgets' existing bodies (ScreenLambda's news header, StoryLambda, WidgetSectionContent) and WidgetSupport's palette.
package app.widget

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.glance.GlanceModifier
import androidx.glance.action.clickable
import androidx.glance.appwidget.action.actionStartActivity
import androidx.glance.color.DayNightColorProvider
import androidx.glance.layout.Column
import androidx.glance.layout.fillMaxWidth
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.compose.ui.unit.sp
import app.news.Mini
import app.news.Story
import app.widget.ui.StoryLambda
import app.widget.ui.WidgetSectionContent
import app.widget.ui.WidgetSupport

val LeadBackground: DayNightColorProvider get() = WidgetSupport.pillColors
val MutedTextColor: DayNightColorProvider get() = WidgetSupport.liveColors
val SectionLabelColor: DayNightColorProvider get() = WidgetSupport.labelColors

fun storyIntent(ctx: Context, story: Story): Intent = WidgetSupport.storyIntent(ctx, story)

/** The news widget's header row: the wordmark (opens the app) and its refresh "↻" (RefreshWidget). */
@Composable
fun WidgetTopBar(ctx: Context) {
    app.news.ui.ScreenLambda(11, ctx).invoke(null, currentComposer, 0)
}

/** A widget's header row with [title]. */
@Composable
fun renderSurface(context: Context, title: String) {
    WidgetHeaders.Header(context, title, false, currentComposer, 0, 0)
}

/** The lead story's kicker and title. */
@Composable
fun LeadStoryContent(lead: Story) {
    StoryLambda(lead, 0).invoke(null, currentComposer, 0)
}

/** One story of the list: a divider, then the kicker, title and time; a tap opens the story. */
@Composable
fun WidgetStoryRow(ctx: Context, story: Story) {
    Column(GlanceModifier.fillMaxWidth().clickable(actionStartActivity(storyIntent(ctx, story)))) {
        StoryLambda(story, 2).invoke(this, currentComposer, 0)
    }
}

@Composable
fun EmptyFeedMessage() {
    Text("No stories yet.", style = TextStyle(color = MutedTextColor, fontSize = 13.sp))
}

/** The story in progress: its title and how far the reader got. */
@Composable
fun ContinueReadingContent(progress: Mini) {
    Column {
        WidgetSectionContent(progress, 0).invoke(this, currentComposer, 0)
    }
}
