// Names DispatchAction (package regex) uses: kotlin.text.Regex under its made-up name, and the app-model and state members under the names its kinds read.
package regex

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import app.feed.SyncResult
import app.news.Ad
import app.news.Pick

/** Kind 0 is Regex.findAll's first-match supplier: `find(input)`. */
typealias LambdaHost = Regex

/** The ad's click-through link. */
val Ad.link: String get() = url

/** True for a pick that is a section (a group of stories) rather than a tag. */
val Pick.group: Boolean get() = section

/** The "Did you mean" suggestion that kind 19 reruns the search with. */
val SyncResult.value: String get() = suggestion

/** The counter's value (minutes since midnight for the morning time). */
val MutableIntState.offset: Int get() = intValue

fun MutableIntState.setOffset(value: Int) {
    intValue = value
}

fun MutableFloatState.getOffset(): Float = floatValue

/** FeedItemContent's name for this class (kind 14: a "For you" pick opens its section or tag). */
typealias ItemClickAction = DispatchAction
