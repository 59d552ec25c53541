// R8 names of kotlin.coroutines.jvm.internal that the decompiled Kotlin code uses, joined to the real stdlib.
// SuspendLambda is internal to the stdlib and the decompiled subclasses override it under R8's member
// names (f = create, j = invokeSuspend taking the raw result), so s9.i_2 is a thin subclass that forwards.
@file:Suppress("ClassName", "UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package s9

import kotlin.coroutines.Continuation

/** kotlin.coroutines.jvm.internal.SuspendLambda: `f` is create, `j` is invokeSuspend (raw result value). */
abstract class i_2(arity: Int, completion: Continuation<Any?>?) :
    kotlin.coroutines.jvm.internal.SuspendLambda(arity, completion) {

    /** create(value, completion); R8 left it out of the lambdas that only build themselves in invoke. */
    open fun f(value: Any?, completion: Continuation<Any?>): Continuation<Any?> =
        throw UnsupportedOperationException("create(Any?;Continuation) has not been overridden")

    abstract fun j(result: Any?): Any?

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        f(value, completion as Continuation<Any?>)

    override fun invokeSuspend(result: Result<Any?>): Any? = j(result.value)
}
