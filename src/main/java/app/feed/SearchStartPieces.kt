// Names FeedListContent2 uses, written from its three lists: the search start view (kind 2: recent searches, popular
// searches, topics, stories; the topic chips of TopicChipsContent2), the offline list (kind 1) and the slider that
// scrolls a page to a fraction (kind 0).
package app.feed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.ScrollState
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import app.news.Story
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** A topic chip's click (TopicChipsContent2): a section opens as a section, a topic as its tag page. */
typealias TopicChipClick = TopicClickAction

/** What the slider of kind 0 closes before it scrolls (its sheet or menu). */
fun interface DismissHandle {
    fun dismiss()
}

/** Moves the slider to [fraction] and scrolls the page to that fraction of its length. */
fun AppScreens.scrollToFraction(scope: CoroutineScope, scroll: ScrollState, density: Density, slider: MutableFloatState, fraction: Float) {
    slider.floatValue = fraction
    scope.launch { scroll.animateScrollTo((scroll.maxValue * fraction).toInt()) }
}

/** A story row of the start view and the offline list; a tap opens the story. */
@Composable
fun StoryRowContent(story: Story, host: ScreenHost) =
    StoryComponents.storyItemFull(story, { host.openStory(it) }, modifier = StoryComponents.screenPadding(Modifier))

/** "Recent searches" with its "Clear" link. */
@Composable
fun RecentItemsHeader(onClear: () -> Unit) {
    Row(StoryComponents.screenPadding(Modifier).fillMaxWidth().padding(top = 16.dp), verticalAlignment = Alignment.CenterVertically) {
        Text("Recent searches", Modifier.weight(1f), style = titleTextStyle())
        Text("Clear", Modifier.clickable(onClick = onClear).padding(6.dp).testTag("recent-clear"), style = labelTextStyle().copy(color = accentColor()))
    }
}

/** One recent search: a tap searches it again, the cross removes it. */
@Composable
fun ItemLambda(term: String, onPick: (Any?) -> Unit, onRemove: (Any?) -> Unit) {
    Row(StoryComponents.screenPadding(Modifier).fillMaxWidth().clickable { onPick(term) }.padding(vertical = 11.dp).testTag("recent-$term"),
        verticalAlignment = Alignment.CenterVertically) {
        Icon(IconSet.Changes, null, Modifier.size(19.dp), tint = mutedColor())
        Spacer(Modifier.width(14.dp))
        Text(term, Modifier.weight(1f), style = bodyTextStyle(), maxLines = 1)
        Icon(IconSet.Close, "Remove $term", Modifier.size(19.dp).clickable { onRemove(term) })
    }
}

/** A popular search of the start view (PopularItemRenderer's search row). */
@Composable
@Suppress("UNCHECKED_CAST")
fun LazyItemScope.PopularItemRenderer(term: String, onPick: (Any?) -> Unit) =
    Column(StoryComponents.screenPadding(Modifier)) { PopularItemRenderer(listOf(term), onPick as (String) -> Unit, 1)(this@PopularItemRenderer, 0) }

/** The start view's topics: TopicChipsContent2's flowing row of chips. */
@Composable
fun LazyItemScope.TopicChipsContent2(topics: List<*>, host: ScreenHost, onPick: (Any?) -> Unit) {
    Column(StoryComponents.screenPadding(Modifier)) { TopicChipsContent2(topics, host, onPick, 1).invoke(this@TopicChipsContent2, currentComposer, 0) }
}

private fun startHeader(title: String): @Composable LazyItemScope.() -> Unit = {
    Text(title, StoryComponents.screenPadding(Modifier).padding(top = 20.dp, bottom = 4.dp), style = titleTextStyle())
}

val AppScreens.popularHeaderItem get() = startHeader("Popular searches")
val AppScreens.topicsHeaderItem get() = startHeader("Topics")
val AppScreens.storiesHeaderItem get() = startHeader("Popular stories")
val AppScreens.exploreFooterItem: @Composable LazyItemScope.() -> Unit get() = { Spacer(Modifier.padding(bottom = 24.dp)) }
