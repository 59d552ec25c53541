// ViewRunnable: the web bridge's live-blog Runnable (ui.WebViewCallback kind 3), written from its caller like its siblings StateRunnable and InvokeRunnable.
package bridge

import androidx.compose.runtime.MutableState

/** Posted to the WebView's thread: passes [what] and [value] to whatever (String, String) -> Unit [state] holds when it runs; a null callback does nothing. */
class ViewRunnable(private val state: MutableState<Any?>, private val what: String, private val value: String, private val kind: Int) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        (state.value as ((String, String) -> Unit)?)?.invoke(what, value)
    }
}
