// StateRunnable: the web bridge's Runnable that hands a string to the callback held in a state (written from BridgeCallback's use).
package app.util

import androidx.compose.runtime.MutableState

/** Posted to the WebView's thread: passes [value] to whatever (Any?) -> Unit [state] holds when it runs; a null callback does nothing. */
class StateRunnable(private val state: MutableState<Any?>, private val kind: Int, private val value: Any?) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        (state.value as ((Any?) -> Unit)?)?.invoke(value)
    }
}
