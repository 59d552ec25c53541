// The made-up name `writer.ListWriter` that ThumbnailPrefetch's mode 1 calls, written from that caller: it hands the items to the target.
@file:Suppress("UNCHECKED_CAST")

package writer

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import prefetch.PrefetchTarget

object ListWriter {
    /** Emits each item to the target, in order; called with an explicit continuation. */
    @JvmStatic
    fun write(items: List<*>, target: PrefetchTarget?, continuation: Continuation<*>): Any? {
        val write: suspend () -> Unit = { for (item in items) target!!.emit(item) }
        return write.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
    }
}
