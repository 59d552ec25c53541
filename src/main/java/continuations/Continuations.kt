// The made-up package `continuations` names the stdlib's coroutine base classes (kotlin.coroutines.jvm.internal,
// internal to the stdlib), joined to the real ones. The decompiled subclasses override `invokeSuspend` with the raw
// result value (and one `create` with other parameter types), which are the same JVM methods as the real
// invokeSuspend(Result) and create; RawInvokeSuspend and RawSuspendLambda declare those shapes so that the overrides have a target.
// The subclass files suppress ACCIDENTAL_OVERRIDE: their methods do override the real ones in the bytecode.
@file:Suppress(
    "UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS",
    "CONFLICTING_INHERITED_JVM_DECLARATIONS", "ACCIDENTAL_OVERRIDE",
)

package continuations

import kotlin.coroutines.Continuation

/** The JVM shape of BaseContinuationImpl.invokeSuspend(Object). */
interface RawInvokeSuspend {
    fun invokeSuspend(result: Any?): Any?
}

/** The JVM shapes of invokeSuspend(Object) and create(Object, Continuation), for SuspendLambda. */
interface RawSuspendLambda : RawInvokeSuspend {
    fun create(value: Any?, completion: Continuation<Any?>?): Continuation<Any?> =
        throw UnsupportedOperationException("create(Any?;Continuation) has not been overridden")
}

/** kotlin.coroutines.jvm.internal.SuspendLambda. */
abstract class SuspendLambda(arity: Int, completion: Continuation<*>?) :
    kotlin.coroutines.jvm.internal.SuspendLambda(arity, completion as Continuation<Any?>?), RawSuspendLambda {
    override fun invokeSuspend(result: Result<Any?>): Any? = invokeSuspend(result.value)
}

/** kotlin.coroutines.jvm.internal.ContinuationImpl. */
abstract class ContinuationImpl(completion: Continuation<*>?) :
    kotlin.coroutines.jvm.internal.ContinuationImpl(completion as Continuation<Any?>?), RawInvokeSuspend {
    override fun invokeSuspend(result: Result<Any?>): Any? = invokeSuspend(result.value)
}
