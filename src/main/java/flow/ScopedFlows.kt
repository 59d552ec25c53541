// The made-up package `flow` names internals of kotlinx.coroutines' transformLatest (ChannelFlowTransformLatest,
// internal to the library) that R8 merged into an app lambda class (app.offline.ValueUpdater kind 2): the scoped
// flow's per-value transform, the coroutine body that runs it, and the exception that cancels the previous one.
package flow

import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/** The transform that the scoped flow applies to each value. */
typealias ScopedFlow = suspend FlowCollector<Any?>.(Any?) -> Unit

/** ChildCancelledException (internal): the CancellationException that cancels the previous value's coroutine. */
fun ChildCancelledException(message: String): CancellationException = CancellationException(message)

/** The coroutine body launched for one value: `{ block(owner, value) }` (built with a null completion). */
fun ScopedFlowRunner(block: ScopedFlow, owner: FlowCollector<Any?>, value: Any?, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit =
    { block(owner, value) }
