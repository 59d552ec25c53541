// App composables that only their restart thunks still name (SideEffectAction, ReportSubmitThunk, SaveThunk,
// RouteComposableLambda, ScreenLaunchAction, ScreenContentRenderer), written from those thunks and the pieces beside them.
package app.feed

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.news.Article
import app.news.JourneyStore
import app.news.ReadingJourney
import app.news.Story
import java.time.format.TextStyle
import java.util.Locale

/** The journey's week as bars (ProgressBarDrawer): one column per day, its height the day's share of the week's busiest day. */
@Composable
internal fun WeekChart(journey: ReadingJourney) {
    val today = JourneyStore.clock().toLocalDate()
    val most = journey.week.maxOfOrNull { it.stories } ?: 0
    Row(Modifier.fillMaxWidth().padding(vertical = 8.dp).testTag("journey-week-chart"), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
        journey.week.forEach { day ->
            Column(Modifier.weight(1f), horizontalAlignment = Alignment.CenterHorizontally) {
                val drawer = ProgressBarDrawer(if (most > 0) day.stories.toFloat() / most else 0f, day, dividerColor(), today, accentColor(), mutedColor())
                Canvas(Modifier.fillMaxWidth().height(64.dp)) { drawer(this) }
                Text(day.date.dayOfWeek.getDisplayName(TextStyle.NARROW, Locale.US), style = labelTextStyle().copy(color = mutedColor()))
            }
        }
    }
}

/** The journey's week as a strip of day dots, filled on days with a story read (DaySemanticsLambda describes each). */
@Composable
internal fun WeekDots(journey: ReadingJourney) {
    Row(Modifier.fillMaxWidth().padding(vertical = 8.dp).testTag("journey-week-strip"), horizontalArrangement = Arrangement.SpaceBetween) {
        journey.week.forEach { day ->
            val read = day.stories > 0
            val describe = DaySemanticsLambda(day, read)
            Column(Modifier.semantics(mergeDescendants = true) { describe(this) }, horizontalAlignment = Alignment.CenterHorizontally) {
                Text(day.date.dayOfWeek.getDisplayName(TextStyle.NARROW, Locale.US), style = labelTextStyle().copy(color = mutedColor()))
                Box(Modifier.padding(top = 4.dp).size(12.dp).background(if (read) accentColor() else dividerColor(), CircleShape))
            }
        }
    }
}

/** An icon button in the screen's text colour. */
@Composable
internal fun TintedIconButton(icon: ImageVector, contentDescription: String, onClick: () -> Unit) {
    IconButton(onClick) { Icon(icon, contentDescription, tint = primaryTextColor()) }
}

/** A caption line; a [color] of 0 keeps the caption style's colour. */
@Composable
internal fun Caption(text: String, color: Long) {
    Text(text, style = if (color == 0L) captionStyle() else captionStyle().copy(color = Color(color.toULong())))
}

/** The story's byline: its authors, then section and reading time. */
@Composable
internal fun Byline(article: Article) {
    val names = article.authors.joinToString(", ") { it.name }
    val story: Story = article.story
    val meta = listOfNotNull(names.ifEmpty { null }, story.minutes.takeIf { it > 0 }?.let { "$it min read" }, story.timeOfDay().ifEmpty { null })
    if (meta.isNotEmpty()) Text(meta.joinToString(" · "), style = labelTextStyle().copy(color = mutedColor()), modifier = Modifier.testTag("byline"))
}

/** A labelled progress row: [label] over a bar filled to [fraction] (0 to 1). */
@Composable
internal fun LabelledProgress(label: String, fraction: Float) {
    Column(Modifier.fillMaxWidth().padding(vertical = 6.dp)) {
        Text(label, style = labelTextStyle())
        LinearProgressIndicator(progress = { fraction.coerceIn(0f, 1f) }, modifier = Modifier.fillMaxWidth().padding(top = 4.dp))
    }
}

/** Up to [limit] story rows (storyItemFull with [thumb] and [dense]), a hairline between. */
@Composable
internal fun StoryRows(stories: List<Story>, onOpen: (Story) -> Unit, limit: Int, thumb: Boolean, dense: Boolean) {
    Column(Modifier.fillMaxWidth()) {
        stories.take(limit).forEachIndexed { i, story ->
            if (i > 0) StoryComponents.divider()
            StoryComponents.storyItemFull(story, onOpen, thumb, dense)
        }
    }
}
