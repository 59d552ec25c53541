// R8 names of kotlinx.coroutines.flow.internal that the decompiled code uses, joined to the real library.
@file:Suppress("ClassName", "FunctionName", "UNCHECKED_CAST", "unused", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(ExperimentalCoroutinesApi::class)

package ma

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.yield

/** ChannelFlow (internal), seen through Flow. */
typealias f_2 = Flow<Any?>

/**
 * new ChannelFlowTransformLatest(transform, flow, context, capacity, onBufferOverflow), built through the public
 * transformLatest (whose defaults are EmptyCoroutineContext, Channel.BUFFERED and SUSPEND).
 */
fun j_2(transform: Any, flow: Flow<*>, context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): Flow<Any?> {
    var result = (flow as Flow<Any?>).transformLatest(transform as suspend FlowCollector<Any?>.(Any?) -> Unit)
    if (capacity != Channel.BUFFERED || onBufferOverflow != BufferOverflow.SUSPEND) result = result.buffer(capacity, onBufferOverflow)
    if (context != EmptyCoroutineContext) result = result.flowOn(context)
    return result
}

/** NopCollector; `f` is its INSTANCE. */
object s_2 {
    @JvmField val f: FlowCollector<Any?> = kotlinx.coroutines.flow.internal.NopCollector
}

/** NullSurrogate.kt; `b` is the NULL symbol. */
object c_2 {
    @JvmField val b: Any = kotlinx.coroutines.flow.internal.NULL
}

/** combine's per-flow collector: sends IndexedValue(index, value) to the result channel, then yields (fairness). */
fun m_2(resultChannel: SendChannel<*>, index: Int): FlowCollector<Any?> = FlowCollector { value ->
    (resultChannel as SendChannel<IndexedValue<Any?>>).send(IndexedValue(index, value))
    yield()
}
