/*
 * Loads an HTML string into a WebView with a background picked by darkMode first, then lightMode,
 * otherwise white, resolving relative links against the API base URL.
 */
package app.feed

import android.webkit.WebView
import app.news.ApiClient

class HtmlWebViewUpdater(
    private val html: String,
    private val darkMode: Boolean,
    private val lightMode: Boolean

) : Function1<WebView, Unit> {
    override fun invoke(webView: WebView) {
        // The view's tag records the last loaded HTML, so passing the same string again skips the
        // reload.
        if (webView.tag != html) {
            webView.tag = html
            webView.setBackgroundColor(
                when {
                    darkMode -> (-15461356)
                    lightMode -> -527901
                    else -> -1
                }
            )
            webView.loadDataWithBaseURL(
                ApiClient.baseUrl + "/",
                html,
                "text/html",
                "utf-8",
                null
            )
        }
    }
}
