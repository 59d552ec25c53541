// The made-up package `intrinsics` names kotlin.coroutines.intrinsics.CoroutineSingletons (internal to the stdlib),
// joined to the real one: only its COROUTINE_SUSPENDED entry is used.
package intrinsics

object CoroutineSingletons {
    @JvmStatic val COROUTINE_SUSPENDED: Any get() = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}
