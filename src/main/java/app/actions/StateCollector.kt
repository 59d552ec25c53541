// StateCollector: R8-merged flow collectors; written from ReportLoader (kind 6: each value goes into a state) and k0_2 (kind 3: a web view's size). PulseAnimator's kind 7 is not known.
package app.actions

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

class StateCollector(private val kind: Int, private val target: Any?) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            // Kind 3: each (width, height) pair in CSS px goes to the web view's page.
            3 -> {
                val (width, height) = value as Pair<*, *>
                (target as android.webkit.WebView).evaluateJavascript("window.rxViewport&&rxViewport($width,$height)", null)
            }
            6 -> (target as MutableState<Any?>).value = value
            else -> throw UnsupportedOperationException("StateCollector kind $kind")
        }
    }
}
