/*
 * Runs one suspending task of a host view as a resumable coroutine body, with kind choosing
 * between firstTask.execute and secondTask.await. The label field holds the resume point: 0 before
 * the first run and 1 after the task has been started.
 */
@file:Suppress("ACCIDENTAL_OVERRIDE") // invokeSuspend/create take the raw JVM shapes of the real ones (see continuations)

package app.actions

import continuations.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import support.RuntimeSupport
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Coroutine body that waits on one of the host view's suspending tasks;
 * [kind] selects which one.
 */
class SuspendingContentLambda(
    @JvmField val holder: ComposeHostLauncher,
    completion: Continuation<*>?,
    @JvmField val kind: Int,
) : SuspendLambda(2, completion),
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * Set to 1 just before the task call, so a resumed call skips the start path and only checks
     * the result.
     */
    @JvmField var label: Int = 0

    /**
     * Builds a fresh instance for each start, keeping the holder and collapsing every non-zero
     * kind to 1.
     */
    override fun create(
        value: Any?,
        completion: Continuation<*>,
    ): Continuation<Unit> =
        when (kind) {
            0 -> SuspendingContentLambda(holder, completion, 0)
            else -> SuspendingContentLambda(holder, completion, 1)
        }

    /**
     * Every call creates a new instance before running it, so concurrent coroutines never share
     * one label.
     */
    override fun invoke(
        scope: CoroutineScope,
        completion: Continuation<Unit>,
    ): Any? =
        when (kind) {
            0 -> (create(scope, completion) as SuspendingContentLambda).invokeSuspend(Unit)
            else -> (create(scope, completion) as SuspendingContentLambda).invokeSuspend(Unit)
        }

    override fun invokeSuspend(result: Any?): Any? {
        when (kind) {
            0 -> {
                val coroutineSuspended = COROUTINE_SUSPENDED
                // A resume with label 1 only rethrows a failure result. Any label other than 0 or
                // 1 is an illegal state.
                if (label != 0) {
                    if (label != 1) throw kotlin.IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    RuntimeSupport.throwOnFailure(result)
                } else {
                    RuntimeSupport.throwOnFailure(result)
                    val view = holder.view
                    label = 1
                    // If the task suspends, the marker is returned and the task later resumes this
                    // object through invokeSuspend.
                    if (view.firstTask.execute(this) === coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                return Unit
            }
            else -> {
                val coroutineSuspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) throw kotlin.IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    RuntimeSupport.throwOnFailure(result)
                } else {
                    RuntimeSupport.throwOnFailure(result)
                    val view = holder.view
                    label = 1
                    // The same state machine as kind 0, except that it waits on secondTask.
                    if (view.secondTask.await(this) === coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                return Unit
            }
        }
    }
}
