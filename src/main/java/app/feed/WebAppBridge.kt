/*
 * Exposes methods that page script can call through the WebView JavaScript interface, and forwards
 * each call to its handler. WebView invokes these methods on a background thread, and
 * BridgeCallback, used for several handlers here, posts its work to the view. Every string is cut
 * to a fixed length with take, and most integers are clamped with coerceIn, while height and term
 * pass values through unchanged. The live events share liveHandler, which receives an event name
 * and a string argument.
 */
package app.feed

import android.webkit.JavascriptInterface
import ui.WebViewCallback

class WebAppBridge(
    val heightHandler: app.news.UiCallback,
    val subscriptionHandler: EmailListSender,
    val adsHandler: FeedLambda,
    val adClickHandler: NavRouteBuilder,
    val blocksHandler: BridgeCallback,
    val imagesHandler: WebViewCallback,
    val swipeHandler: BridgeCallback,
    val tocHandler: BridgeCallback,
    val termHandler: BridgeCallback,
    val revealHandler: BridgeCallback,
    val liveHandler: WebViewCallback,
    val claimHandler: BridgeCallback,
) {
    @JavascriptInterface
    fun adClick(slot: String) {
        adClickHandler.invoke(slot.take(64))
    }

    @JavascriptInterface
    fun ads(json: String) {
        adsHandler.invoke(json.take(4000))
    }

    @JavascriptInterface
    fun blocks(json: String) {
        blocksHandler.invoke(json.take(60000))
    }

    @JavascriptInterface
    fun claim(i: Int) {
        // For example, claim(150) forwards 99 and swipe(-5) forwards -1.
        claimHandler.invoke(i.coerceIn(0, 99))
    }

    @JavascriptInterface
    fun height(f: Float) {
        heightHandler.invoke(f)
    }

    @JavascriptInterface
    fun images(json: String, i: Int) {
        imagesHandler.invoke(json.take(200000), i)
    }

    @JavascriptInterface
    fun liveCopy(url: String) {
        liveHandler.invoke("copy", url.take(600))
    }

    @JavascriptInterface
    fun liveEnded() {
        liveHandler.invoke("ended", "")
    }

    @JavascriptInterface
    fun liveNew(i: Int) {
        val r = i.coerceIn(0, 999)
        // Numbers are sent as text: liveNew(1200) becomes "999", and a negative scroll offset
        // becomes "0.0".
        liveHandler.invoke("new", r.toString())
    }

    @JavascriptInterface
    fun liveScroll(f: Float) {
        val q = f.coerceIn(0.0f, 2000000.0f)
        liveHandler.invoke("scroll", q.toString())
    }

    @JavascriptInterface
    fun reveal(json: String) {
        revealHandler.invoke(json.take(2000))
    }

    @JavascriptInterface
    fun subscribe(email: String, list: String, l: Long, i: Int) {
        subscriptionHandler.d(
            email.take(190),
            list.take(40),
            l,
            i
        )
    }

    @JavascriptInterface
    fun swipe(i: Int) {
        swipeHandler.invoke(i.coerceIn(-1, 1))
    }

    @JavascriptInterface
    fun term(i: Int) {
        termHandler.invoke(i)
    }

    @JavascriptInterface
    fun toc(json: String) {
        tocHandler.invoke(json.take(20000))
    }
}
