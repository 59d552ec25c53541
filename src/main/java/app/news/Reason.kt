// Why a story is in "For you": one reason from the story's "reasons" list (FeedStore.parseStory).
package app.news

/**
 * [type] is one of sec, tags, authors, follow, kinds; "type:key" is the key WhyOffStore keeps for a
 * reason that was turned off.
 */
data class Reason(val type: String, val key: String, val text: String, val share: Double) {
    fun typeAndKey(): String = "$type:$key"
}
