// The made-up names CoroutineLauncher, CoroutineScope and JobElement of package app.news.ui name kotlinx.coroutines'
// builders and types; joined to the real library.
@file:Suppress("UNCHECKED_CAST")

package app.news.ui

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

typealias CoroutineScope = kotlinx.coroutines.CoroutineScope
typealias JobElement = Job

object CoroutineLauncher {
    /** launch(scope, context, start, block); `mask` is the `$default` bitmask (bit 1 = context, bit 2 = start). */
    @JvmStatic
    fun launch(
        scope: kotlinx.coroutines.CoroutineScope,
        context: CoroutineContext? = null,
        start: CoroutineStart? = null,
        block: Any,
        mask: Int = 0,
    ): Job = scope.launch(
        if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context,
        if (mask and 2 != 0 || start == null) CoroutineStart.DEFAULT else start,
        block as suspend kotlinx.coroutines.CoroutineScope.() -> Unit,
    )

    /** async$default(scope, context, block, mask) with the default start. */
    @JvmStatic
    fun async(scope: kotlinx.coroutines.CoroutineScope?, context: CoroutineContext?, block: Any, mask: Int): Deferred<Any?> =
        scope!!.async(
            if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context,
            block = block as suspend kotlinx.coroutines.CoroutineScope.() -> Any?,
        )

    /** awaitAll(deferreds), called with an explicit continuation. */
    @JvmStatic
    fun awaitAll(deferreds: Collection<*>, continuation: Continuation<*>): Any? {
        val wait: suspend () -> Any? = { (deferreds as Collection<Deferred<Any?>>).awaitAll() }
        return wait.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
    }

    suspend fun delay(timeMillis: Long) = kotlinx.coroutines.delay(timeMillis)

    suspend fun coroutineScope(block: Any): Any? =
        kotlinx.coroutines.coroutineScope(block as suspend kotlinx.coroutines.CoroutineScope.() -> Any?)
}

/** ia.a0_2 (CoroutineScope) under this package. */
typealias a0_2 = kotlinx.coroutines.CoroutineScope
