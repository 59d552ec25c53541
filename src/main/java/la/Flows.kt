// R8 names of kotlinx.coroutines.flow that the decompiled code uses, joined to the real library.
@file:Suppress("ClassName", "FunctionName", "UNCHECKED_CAST", "unused")

package la

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first

/** MutableStateFlow (used without type arguments). */
typealias r0_2 = MutableStateFlow<Any?>

/** Flow (used without type arguments); `b(collector, continuation)` is collect. */
typealias i_2 = Flow<Any?>

/** A Flow implementation the code only collects, seen through Flow. */
typealias r_2 = Flow<Any?>

/** FlowCollector. */
typealias j_2 = FlowCollector<Any?>

/** Flow.collect(collector), called with an explicit continuation. */
fun Flow<*>.b(collector: Any?, continuation: Continuation<*>): Any? {
    val flow = this as Flow<Any?>
    val block: suspend () -> Unit = { flow.collect(collector as FlowCollector<Any?>) }
    return block.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}

/** Flow.collect(collector). */
@JvmName("collectSuspend")
suspend fun Flow<*>.b(collector: Any?) = (this as Flow<Any?>).collect(collector as FlowCollector<Any?>)

/** StateFlowKt / FlowKt statics merged by R8: b = MutableStateFlow(value), g = distinctUntilChanged, j = first(predicate). */
object h0 {
    @JvmStatic fun b(value: Any?): MutableStateFlow<Any?> = MutableStateFlow(value)

    @JvmStatic fun g(flow: Flow<Any?>): Flow<Any?> = flow.distinctUntilChanged()

    @JvmStatic
    suspend fun j(flow: Flow<Any?>, predicate: Any): Any? = flow.first(predicate as suspend (Any?) -> Boolean)
}

/**
 * The transform lambda of flatMapLatest (FlowKt__MergeKt's `{ emitAll(transform(it)) }`, a library
 * SuspendLambda built with a null completion): it hands transformLatest the flow that `transform` returns.
 */
fun t_2(transform: Any, completion: Continuation<*>?): suspend FlowCollector<Any?>.(Any?) -> Unit {
    val mapper = transform as suspend (Any?) -> Flow<Any?>
    return { value -> emitAll(mapper(value)) }
}
