// UiCallback (app.news): the web bridge's height handler, written from WebViewFactory and WebAppBridge.
package app.news

import android.webkit.WebView
import androidx.compose.runtime.MutableFloatState

/** Called from the page's script thread with the page height; the value is set in [state] on the WebView's thread. */
class UiCallback(private val view: WebView, private val kind: Int, private val state: MutableFloatState) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val height = (value as Number).toFloat()
        view.post { state.floatValue = height }
    }
}
