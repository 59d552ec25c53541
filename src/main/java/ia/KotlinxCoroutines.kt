// R8 names of kotlinx.coroutines that the decompiled code uses, joined to the real library.
@file:Suppress(
    "ClassName", "FunctionName", "ObjectPropertyName", "UNCHECKED_CAST", "unused",
    "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE",
)
@file:OptIn(InternalCoroutinesApi::class)

package ia

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CancellableContinuationImpl
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.ThreadContextElement
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** kotlinx.coroutines.CoroutineScope; `h()` is getCoroutineContext. */
typealias a0_2 = CoroutineScope

fun CoroutineScope.h(): CoroutineContext = coroutineContext

/** kotlinx.coroutines.CoroutineStart. */
typealias b0_2 = CoroutineStart

/** kotlinx.coroutines.ThreadContextElement. */
typealias u1_2 = ThreadContextElement<*>

/** Dispatchers; `a` is Default. */
object m0_2 {
    @JvmStatic val a: CoroutineDispatcher get() = Dispatchers.Default
}

/**
 * Statics of kotlinx.coroutines merged by R8 (BuildersKt, CoroutineScopeKt, AwaitKt, DelayKt, JobKt,
 * ExceptionsKt). A trailing `mask` is the `$default` bitmask: bit 1 = context, bit 2 = start.
 */
object d0_2 {
    /** launch$default(scope, context, start, block, mask). */
    @JvmStatic
    fun v(scope: CoroutineScope?, context: CoroutineContext?, start: CoroutineStart?, block: Any, mask: Int): Job =
        scope!!.launch(
            if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context,
            if (mask and 2 != 0 || start == null) CoroutineStart.DEFAULT else start,
            block as suspend CoroutineScope.() -> Unit,
        )

    /** async$default(scope, context, block, mask) with the default start. */
    @JvmStatic
    fun e(scope: CoroutineScope?, context: CoroutineContext?, block: Any, mask: Int): Deferred<Any?> =
        scope!!.async(
            if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context,
            block = block as suspend CoroutineScope.() -> Any?,
        )

    /** awaitAll(deferreds), called with an explicit continuation. */
    @JvmStatic
    fun f(deferreds: Collection<*>, continuation: Continuation<*>): Any? =
        callSuspend(continuation) { (deferreds as Collection<Deferred<Any?>>).awaitAll() }

    /** coroutineScope(block). */
    @JvmStatic @JvmName("coroutineScopeSuspend")
    suspend fun i(block: Any): Any? = coroutineScope(block as suspend CoroutineScope.() -> Any?)

    /** coroutineScope(block), called with an explicit continuation. */
    @JvmStatic
    fun i(block: Any, continuation: Continuation<*>): Any? = callSuspend(continuation) { i(block) }

    /** delay(timeMillis). */
    @JvmStatic @JvmName("delaySuspend")
    suspend fun j(timeMillis: Long) = delay(timeMillis)

    /** delay(timeMillis), called with an explicit continuation. */
    @JvmStatic
    fun j(timeMillis: Long, continuation: Continuation<*>): Any? = callSuspend(continuation) { delay(timeMillis) }

    /** withContext(context, block). */
    @JvmStatic @JvmName("withContextSuspend")
    suspend fun E(context: CoroutineContext, block: Any): Any? =
        withContext(context, block as suspend CoroutineScope.() -> Any?)

    /** withContext(context, block), called with an explicit continuation. */
    @JvmStatic
    fun E(context: CoroutineContext, block: Any, continuation: Continuation<*>): Any? =
        callSuspend(continuation) { E(context, block) }

    /** CoroutineContext.job. */
    @JvmStatic fun p(context: CoroutineContext): Job = context.job

    /** Job.invokeOnCompletion(onCancelling, invokeImmediately = true, handler). */
    @JvmStatic
    fun s(job: Job, onCancelling: Boolean, handler: (Throwable?) -> Unit): DisposableHandle =
        job.invokeOnCompletion(onCancelling, true, handler)

    /** CancellationException(message, cause). */
    @JvmStatic
    fun a(message: String?, cause: Throwable?): java.util.concurrent.CancellationException =
        kotlinx.coroutines.CancellationException(message, cause)

    private fun callSuspend(continuation: Continuation<*>, block: suspend () -> Any?): Any? =
        block.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
}

/** CancellableContinuationImpl (internal), seen through its public interface. */
typealias l_2 = CancellableContinuation<Any?>

/** new CancellableContinuationImpl(delegate, resumeMode), with R8's argument order (resumeMode, delegate). */
fun l_2(resumeMode: Int, delegate: Continuation<*>): CancellableContinuation<Any?> =
    CancellableContinuationImpl(delegate as Continuation<Any?>, resumeMode)

/** initCancellability(). */
fun CancellableContinuation<*>.v() = initCancellability()

/** getResult(): the value, or COROUTINE_SUSPENDED. */
fun CancellableContinuation<*>.t(): Any? = (this as CancellableContinuationImpl<*>).getResult()

/** resumeWith(value) with the raw result value. */
fun CancellableContinuation<*>.i(value: Any?) = (this as Continuation<Any?>).resumeWith(Result.success(value))

/**
 * The ThreadState of runInterruptible (a private class of kotlinx.coroutines' Interruptible.kt, which R8
 * inlined into the app): it interrupts the running thread when the job is cancelled. `k` is cancelHandle,
 * `l` the updater of its state, `m()` clearInterrupt, `n(state)` invalidState.
 */
class w1_2 : (Throwable?) -> Unit {
    @Volatile @JvmField var state: Int = WORKING
    private val targetThread: Thread = Thread.currentThread()
    @JvmField var k: DisposableHandle? = null

    fun m() {
        while (true) {
            when (val s = state) {
                WORKING -> if (l.compareAndSet(this, s, FINISHED)) { k?.dispose(); return }
                INTERRUPTING -> { /* the cancellation is interrupting the thread right now */ }
                INTERRUPTED -> { Thread.interrupted(); return }
                else -> n(s)
            }
        }
    }

    override fun invoke(cause: Throwable?) {
        while (true) {
            when (val s = state) {
                WORKING -> if (l.compareAndSet(this, s, INTERRUPTING)) {
                    targetThread.interrupt()
                    state = INTERRUPTED
                    return
                }
                FINISHED, INTERRUPTING, INTERRUPTED -> return
                else -> n(s)
            }
        }
    }

    companion object {
        private const val WORKING = 0
        private const val FINISHED = 1
        private const val INTERRUPTING = 2
        private const val INTERRUPTED = 3

        @JvmField val l: AtomicIntegerFieldUpdater<w1_2> = AtomicIntegerFieldUpdater.newUpdater(w1_2::class.java, "state")

        @JvmStatic fun n(state: Int): Nothing = error("Illegal state $state")
    }
}
