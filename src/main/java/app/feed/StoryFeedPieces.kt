// The items of LazyFormContent's story list (kind 0: a section or tag feed without the snoozed topics' stories), written
// from its calls: the header (title, or the load error with its retry), the empty state, one story row, the loader.
package app.feed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.news.Story
import org.json.JSONObject

/** The feed's title: the topic's name once loaded, else [slug]; under it the load error, whose retry clears it. */
class FeedHeaderItem(private val host: ScreenHost, private val topic: MutableState<*>, private val error: MutableState<*>, private val slug: MutableState<*>) :
    (LazyItemScope, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = runWith(composer) {
        val title = (topic.value as JSONObject?)?.optString("name")?.takeIf { it.isNotBlank() } ?: slug.value as String
        StoryComponents.sectionHeader(title, StoryComponents.screenPadding(Modifier))
        val failed = error.value as Throwable?
        if (failed != null) StoryComponents.errorView(failed, { (error as MutableState<Any?>).value = null })
    }
}

/** Kind 5: the empty feed's line. */
class HostContent(private val host: ScreenHost, private val kind: Int) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = runWith(composer) {
        Text("No stories here yet.", Modifier.padding(16.dp))
    }
}

/** Story [index] of [stories] (after a divider from the one above); a tap opens it. */
class StoryItemContent(private val stories: List<Story>, private val host: ScreenHost, private val ids: List<Int>, private val state: MutableState<*>) :
    (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) = runWith(composer) {
        if (index > 0) StoryComponents.divider(StoryComponents.screenPadding(Modifier))
        // DeferredAction2 kind 6: the list's ids are kept (navigator.visibleIds) for a swipe to the next story.
        StoryComponents.storyItemFull(stories[index], { DeferredAction2(host as AppNavigator, ids, it, null, { s: Story -> host.openStory(s) }).invoke() }, modifier = StoryComponents.screenPadding(Modifier))
    }
}

/** Kind 1: the loader while a page loads. */
class StateItemContent(private val loading: MutableState<Boolean>, private val kind: Int) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = runWith(composer) {
        if (loading.value) StoryComponents.loadingIndicator()
    }
}
