// The items of the home column (ScreenContent3 kind 3) that the column names: header, banners, ads, section blocks, popular entries and footer, written from their callers.
package app.feed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.news.Ad
import app.news.Home
import app.news.HomeEntry
import app.news.Story

/** Opens a story through the home column's route callback. */
internal fun storyRoute(onOpen: (String) -> Unit): (Story) -> Unit = { onOpen("article/" + it.id) }

/** The popular entries of the home column: the most-read stories, numbered. */
internal fun homeEntries(home: Home): List<HomeEntry> = home.most.map { HomeEntry(it.id, it.title, "article/" + it.id) }

/** The two items at the top of the home column: kind 0 the lead and top stories, any other kind the briefing and For you. */
class HomeHeaderItem(private val home: Home, private val onOpen: (String) -> Unit, private val kind: Int) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        val open = storyRoute(onOpen)
        Column(StoryComponents.screenPadding(Modifier)) {
            if (kind == 0) {
                home.lead?.let { StoryComponents.storyItemFull(it, open) }
                home.top.forEach { StoryComponents.storyItemFull(it, open, dense = true) }
                home.more.forEach { StoryComponents.storyItemFull(it, open, dense = true) }
            } else {
                FeedContent.showBriefingHeader(home.briefing, onOpen)
                FeedContent.forYouScreen(ArrayList(home.forYou), onOpen)
            }
        }
    }
}

/** Kind 0: the community picks (CommunityPicks, whose "Community →" opens the feed); any other kind: the morning promo band. */
class HomeBannerItem(private val home: Home, private val kind: Int) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        if (kind == 0) {
            CommunityPicks(ArrayList(home.communityItems))
        } else {
            home.promo?.let { promoBand(it, Modifier.fillMaxWidth()) }
        }
    }
}

/** An ad (kind 0 the top ad, any other kind a rail ad): its image, opening its link on a tap. */
class AdItem(private val ad: Ad, private val kind: Int) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        val navigator = LocalNewsViewModel.current
        val ratio = if (ad.w > 0 && ad.h > 0) ad.w.toFloat() / ad.h else 1f
        coil.compose.AsyncImage(
            model = ad.img,
            contentDescription = ad.alt,
            modifier = StoryComponents.screenPadding(Modifier).padding(vertical = 12.dp).fillMaxWidth().aspectRatio(ratio)
                .clickable(enabled = ad.url.isNotEmpty()) { navigator.openUrl(ad.url) }.testTag("ad-" + ad.slot),
        )
    }
}

/** The block of one front-page section ([slug]) when the front page carries it. */
fun homeSection(home: Home, listScope: LazyListScope, onOpen: (String) -> Unit, slug: String) {
    val model = home.sections.firstOrNull { it.section == slug } ?: return
    listScope.item(key = "sec-$slug") { FeedContent.renderSection(model, onOpen) }
}

/** The key of a popular entry. */
class EntryKeySelector(private val kind: Int) : (Any?) -> Any {
    override fun invoke(entry: Any?): Any = "pop-" + (entry as HomeEntry).id
}

/** The item key of index i: the selector applied to the entry. */
class EntryKey(private val selector: (Any?) -> Any, private val kind: Int, private val entries: List<*>) : (Int) -> Any {
    override fun invoke(index: Int): Any = selector(entries[index])
}

/** The content type of index i (the default, null). */
class EntryContentType(private val kind: Int, private val entries: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = null
}

/** One popular entry: its number and title. */
@Composable
fun HomeEntryRow(entry: HomeEntry, onOpen: (String) -> Unit) {
    Row(StoryComponents.screenPadding(Modifier).fillMaxWidth().clickable { onOpen(entry.route) }.padding(vertical = 10.dp).testTag("popular-" + entry.id)) {
        Text("•", style = titleTextStyle().copy(color = accentColor()))
        Spacer(Modifier.width(12.dp))
        Text(entry.title, style = bodyTextStyle(), maxLines = 3, overflow = TextOverflow.Ellipsis)
    }
}

/** The last item of the home column. */
val homeFooter: @Composable LazyItemScope.() -> Unit = {
    Text("You’re up to date.", StoryComponents.screenPadding(Modifier).padding(vertical = 24.dp).testTag("home-footer"), style = labelTextStyle().copy(color = mutedColor()))
}
