// R8 names of kotlin.coroutines.intrinsics that the decompiled code uses, joined to the real stdlib.
@file:Suppress("ClassName", "unused")

package r9

/** CoroutineSingletons (internal enum); only its COROUTINE_SUSPENDED entry is used. */
object a_2 {
    @JvmStatic val COROUTINE_SUSPENDED: Any get() = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}
