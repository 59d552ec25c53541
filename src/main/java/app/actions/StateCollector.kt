// StateCollector: R8-merged flow collectors; written from ReportLoader (kind 6: each value goes into a state). PulseAnimator's kind 7 is not known.
package app.actions

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

class StateCollector(private val kind: Int, private val target: Any?) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            6 -> (target as MutableState<Any?>).value = value
            else -> throw UnsupportedOperationException("StateCollector kind $kind")
        }
    }
}
