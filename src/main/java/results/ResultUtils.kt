// The made-up package `results` names kotlin.ResultKt's throwOnFailure (internal to the stdlib), joined to the real one.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package results

object ResultUtils {
    /** Throws the exception of a failed raw result value (a Result.Failure); other values pass. */
    @JvmStatic fun throwOnFailure(value: Any?) = Result<Any?>(value).getOrThrow().let { }
}
