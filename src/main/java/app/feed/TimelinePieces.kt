// The timeline strip's pieces (ActionComposables.renderTimeline): its section title and one story card per item.
package app.feed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.news.TimelineItem

/** A small section heading. */
@Composable
fun SectionTitle(text: String) {
    Text(text, style = labelTextStyle())
}

/** One story of a timeline: its date and label over its title; the current story is marked and not a link. */
@Composable
fun TimelineItemCard(item: TimelineItem, navigator: AppNavigator) {
    val modifier = Modifier.padding(end = 10.dp).width(200.dp)
        .background(if (item.current) accentContainerColor() else mutedContainerColor, pillShape)
        .let { if (item.current) it else it.clickable { navigator.openStory(item.id) } }
        .padding(12.dp)
        .semantics { selected = item.current }
        .testTag("timeline-item-" + item.id)
    Column(modifier) {
        Text(listOf(item.date, item.label).filter { it.isNotBlank() }.joinToString(" · "), style = captionStyle())
        Text(item.title, Modifier.padding(top = 4.dp), style = titleTextStyle(), maxLines = 3, overflow = TextOverflow.Ellipsis)
    }
}
