/*
 * Acts as one of three callbacks, picked by caseIndex, which the constructor in use fixes. Case 0
 * takes a Float, clears a flag, dismisses a handle and scrolls through
 * AppScreens.scrollToFraction. Cases 1 and 2 take a LazyListScope and append rows. Case 1 adds a
 * section header, story rows, an optional empty-results row and a footer. Case 2 builds an explore
 * list from recent strings and from the JSON object held in feedState. The six untyped fields hold
 * different types per case and are cast back in each branch, so a constructor and its branch must
 * agree on what every field holds.
 */
package app.feed

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.news.FeedStore
import app.news.MapUtils
import app.news.Story
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import channel.ContextSource

internal class FeedListContent2 : Function1<Any?, Unit> {
    var caseIndex: Int = 0

    /**
     * Holds a DismissHandle in case 0 and a list in cases 1 and 2; the matching invoke branch
     * casts it back to that type.
     */
    private var items: Any? = null
    /**
     * Set by every constructor, which is why the branches read it with !!. In case 0 it is a flag,
     * in case 1 the results state and in case 2 the JSON response.
     */
    private var feedState: MutableState<Any?>? = null
    private var tagSource: Any? = null
    private var topicSource: Any? = null
    private var storySource: Any? = null
    private var mapper: Any? = null

    constructor(
        h: DismissHandle,
        g: MutableState<Any?>,
        i: CoroutineScope,
        sections: q.m1_2,
        p: v2.b_2,
        sliderState: p0.x0_2,
    ) {
        caseIndex = 0
        items = h
        feedState = g
        tagSource = i
        topicSource = sections
        storySource = p
        mapper = sliderState
    }

    constructor(
        h: List<Any?>,
        i: DownloadStatus,
        host: ScreenHost,
        active: ContextSource,
        k: MutableState<Any?>,
        g: MutableState<Any?>,
    ) {
        caseIndex = 1
        items = h
        tagSource = i
        topicSource = host
        storySource = active
        mapper = k
        feedState = g
    }

    constructor(
        h: List<Any?>,
        i: () -> Unit,
        onPickTag: Function1<Any, Unit>,
        v: Function1<Any, Unit>,
        h2Value: MutableState<Any?>,
        url: ScreenHost,
    ) {
        caseIndex = 2
        items = h
        tagSource = i
        topicSource = onPickTag
        storySource = v
        feedState = h2Value
        mapper = url
    }

    /**
     * Any caseIndex other than 0 or 1 runs invoke2. A wrong argument type fails at the cast inside
     * the branch with a ClassCastException.
     */
    override fun invoke(arg: Any?): Unit {
        when (caseIndex) {
            0 -> invoke0(arg)
            1 -> {
                invoke1(arg)
            }

            else -> {
                invoke2(arg)
            }
        }
    }

    private fun invoke0(arg: Any?) {
        val h = this.items as DismissHandle
        val i = this.tagSource as CoroutineScope
        val sections = this.topicSource as q.m1_2
        val p = this.storySource as v2.b_2
        val sliderState = this.mapper as p0.x0_2

        val f = (arg as Float)
        // The flag is cleared before the handle is dismissed and the scroll starts.
        this.feedState!!.value = false
        h.dismiss()
        AppScreens.scrollToFraction(i, sections, p, sliderState, f)
    }

    private fun invoke1(arg: Any?) {
        val h = this.items as List<Story>
        val i = this.tagSource as DownloadStatus
        val host = this.topicSource as ScreenHost
        val active = this.storySource as ContextSource
        val k = this.mapper as State<Any?>

        val h2Value = this.feedState!!

        val lazyListScope = arg as LazyListScope
        lazyListScope.item {
            FeedSectionHeader(i, host, active, h, k)
        }
        // Compose requires lazy-list keys to be unique, so story ids must not repeat within h.
        lazyListScope.items(h, key = { story -> story.id }) { story ->
            StoryRowContent(story, host)
        }

        // The empty row needs a non-null result as well as an empty list. While the state is still
        // null, only the header and footer show.
        if (h2Value.value != null && h.size == 0) {
            lazyListScope.item(content = AppScreens.emptyResultsItem)
        }
        lazyListScope.item(content = AppScreens.feedFooterItem)
    }

    private fun invoke2(arg: Any?) {
        val h = this.items as List<String>
        val i = this.tagSource as () -> Unit
        val v = this.storySource as Function1<Any?, Unit>
        val url = this.mapper as ScreenHost

        val onPickTag = this.topicSource as Function1<Any?, Unit>
        val h2Value = this.feedState!!

        val lazyListScope = arg as LazyListScope

        // Recent strings give a header and at most six rows, each string serving as its own key.
        // An empty list adds neither.
        if (h.isNotEmpty()) {
            lazyListScope.item {
                RecentItemsHeader(i)
            }
            val snapshotList = h.take(6)

            lazyListScope.items(snapshotList, key = { item -> item }) { item ->
                ItemLambda(
                    item,
                    onPickTag,
                    v,
                )
            }
        }

        // A missing "popular" array or a null state gives an empty list. Each entry is read with
        // optString.
        val value = h2Value.value as JSONObject?
        val value2 = (value?.optJSONArray("popular"))
            ?.let { arr -> (0 until arr.length()).map(arr::optString) }
            ?: emptyList()

        val snapshotList2 = value2
        if (snapshotList2.isNotEmpty()) {
            lazyListScope.item(content = AppScreens.popularHeaderItem)
            val listItems = snapshotList2.take(6)
            // Keyed apart from the recent entries: a popular query the reader also searched would repeat a key.
            lazyListScope.items(listItems, key = { item -> "popular:$item" }) { item ->
                PopularItemRenderer(item, onPickTag)
            }
        }

        // All topics go into one chip item rather than one item per topic, so a single key covers
        // the whole group.
        val jSONObject = h2Value.value as JSONObject?
        val snapshotList3: List<Any?> = (jSONObject?.let { MapUtils.optObjectList(it, "topics") }
            ?: emptyList())

        if (snapshotList3.isNotEmpty()) {
            lazyListScope.item(content = AppScreens.topicsHeaderItem)
            val snapshotLists = snapshotList3
            lazyListScope.item {
                val sL = snapshotLists
                TopicChipsContent2(sL, url, onPickTag)
            }
        }
        // Each story object is turned into a Story by FeedStore.parseStory before the duplicate
        // pass below.
        val jSONObject2 = h2Value.value as JSONObject?
        val mappedStories = jSONObject2
            ?.let { MapUtils.optObjectList(it, "stories").map(FeedStore::parseStory) }
            ?: emptyList()

        val snapshotList4 = mappedStories
        if (snapshotList4.isNotEmpty()) {
            lazyListScope.item(content = AppScreens.storiesHeaderItem)
            // Duplicates are dropped, first occurrence kept
            val snapshotList = snapshotList4.toMutableSet().toList()
            lazyListScope.items(snapshotList, key = { story -> story.id }) { story ->
                StoryRowContent(story, url)
            }
        }
        // The footer is added on every call, even when every section above is empty.
        lazyListScope.item(content = AppScreens.exploreFooterItem)
    }
}
