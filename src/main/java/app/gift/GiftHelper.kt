// The gift-link actions that the gift links' rows (ScreenContent3 kind 1, GiftItem) hand on to, written from their callers.
package app.gift

import app.feed.AppNavigator
import org.json.JSONObject

/** Shares a gift link (its title and address) through the navigator's share sheet. */
class GiftHelper(private val navigator: AppNavigator) {
    fun share(gift: JSONObject) = navigator.shareStory(gift.optString("title"), gift.optString("url"))
}
