// The collectors of app.actions.SuspendBlock kinds 3 and 4, written from that caller: a list near its end asks for the
// next page; the reading point's percent is kept as the furthest read.
package app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/** Kind 1: once the last visible item is within [margin] of the end of [items], [loadMore] runs in [scope]. */
@Suppress("UNUSED_PARAMETER")
class PositionCollector(private val items: State<List<*>>, private val scope: Any?, private val margin: Any?, private val loadMore: Any?, kind: Int) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        if ((value as Int) >= items.value.size - 1 - (margin as Int)) (scope as CoroutineScope).launch { (loadMore as suspend () -> Unit)() }
    }
}

/** Kind 3: a percent past the furthest read so far becomes [furthest]; reaching 100, [onFinished] runs. */
@Suppress("UNUSED_PARAMETER")
class ProgressCollector(private val furthest: Any?, kind: Int, private val onFinished: Any?) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        val state = furthest as MutableState<Int>
        if ((value as Int) > state.value) state.value = value
        if (value >= 100) (onFinished as () -> Unit)()
    }
}
