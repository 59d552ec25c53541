// R8 names of kotlin.coroutines that the decompiled code uses, joined to the real stdlib.
@file:Suppress("ClassName", "FunctionName", "ObjectPropertyName", "unused")

package q9

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** kotlin.coroutines.Continuation (used without type arguments). */
typealias c_2 = Continuation<Any?>

/** kotlin.coroutines.CoroutineContext; `d` is get, `r` is minusKey. */
typealias h_2 = CoroutineContext

fun CoroutineContext.d(key: CoroutineContext.Key<*>): CoroutineContext.Element? = get(key)
fun CoroutineContext.r(key: CoroutineContext.Key<*>): CoroutineContext = minusKey(key)

/** CoroutineContext.Element. */
typealias f_2 = CoroutineContext.Element

/** EmptyCoroutineContext: the code only reads its INSTANCE, as `q9.i_2.f`. */
object i_2 {
    @JvmField val f: CoroutineContext = EmptyCoroutineContext
}

/** ContinuationInterceptor. */
typealias e_2 = ContinuationInterceptor

/** ContinuationInterceptor.Key: the code only reads the Key object, as `q9.d_2.f`. */
object d_2 {
    @JvmField val f: ContinuationInterceptor.Key = ContinuationInterceptor
}

/**
 * CombinedContext(left, element) (internal to the stdlib), with R8's argument order (element, left).
 * The callers only build it from a left side that holds neither element's key nor (unless element is
 * the interceptor) an interceptor, where `left + element` builds exactly that CombinedContext.
 */
fun b_2(element: CoroutineContext.Element, left: CoroutineContext): CoroutineContext = left + element
