// Names that FeedItemContent (the community feed's "For you" and hidden-posts rows, the entries and newsletter lists)
// uses: the navigator as its actions, the key-hash and number-text outlines, and a followed chip's click.
package app.feed

import org.json.JSONObject

typealias FeedActions = AppNavigator

object CommonHelpers {
    @JvmStatic fun setCompositeKeyHash(keyHash: Int, composer: androidx.compose.runtime.Composer, hash: Int, setter: Any) =
        CommonUtils.setCompositeKeyHash(keyHash, composer, hash, setter)

    /** prefix + number + suffix, e.g. (3, "You hid ", " posts you reported.") gives "You hid 3 posts you reported.". */
    @JvmStatic fun joinWithNumber(number: Int, prefix: String, suffix: String): String = concatIntBetween(number, prefix, suffix)
}

/** A followed chip of "For you": an author opens the author's page, anything else the topic. */
class ChipClickAction(private val isAuthor: Boolean, private val navigator: AppNavigator, private val item: JSONObject, private val kind: Int) : () -> Unit {
    override fun invoke() = if (isAuthor) navigator.openPerson(item) else navigator.openTopic(item)
}
