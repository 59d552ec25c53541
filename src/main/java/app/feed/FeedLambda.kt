// FeedLambda: the web bridge's "ads" handler, written from WebViewFactory and WebAppBridge (the only caller of AdStats.recordImpression).
package app.feed

import app.news.Ad
import app.news.AdStats
import org.json.JSONArray

/**
 * The page reports the ad slots it has shown, as a JSON array of slot names (or objects with a
 * "slot"); each slot of [items] (the story's ads) counts one impression. Malformed JSON is ignored.
 */
class FeedLambda(private val kind: Int, private val items: List<Any?>) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val slots = try {
            val array = JSONArray(value as String)
            (0 until array.length()).map { i -> array.optJSONObject(i)?.optString("slot") ?: array.optString(i) }
        } catch (_: Exception) {
            return
        }
        for (ad in items) {
            if (ad is Ad && ad.slot in slots) AdStats.recordImpression(ad.slot + "|" + ad.img, ad.slot)
        }
    }
}
