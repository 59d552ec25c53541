// The made-up name `support.RuntimeSupport` for R8-merged statics. throwOnFailure (kotlin.ResultKt, internal to the
// stdlib) is joined to the real one here; rememberSaveableStateHolder (Compose runtime-saveable) belongs with the
// Compose names.
package support

object RuntimeSupport {
    /** Throws the exception of a failed raw result value (a Result.Failure); other values pass. */
    @JvmStatic fun throwOnFailure(value: Any?) = results.ResultUtils.throwOnFailure(value)
}
