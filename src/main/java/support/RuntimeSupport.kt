// The made-up name `support.RuntimeSupport` for R8-merged statics: kotlin.ResultKt's throwOnFailure (internal to the
// stdlib) and Compose's rememberSaveableStateHolder, joined to the real libraries.
@file:Suppress("UNCHECKED_CAST")

package support

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.SaveableStateHolder

object RuntimeSupport {
    /** Throws the exception of a failed raw result value (a Result.Failure); other values pass. */
    @JvmStatic fun throwOnFailure(value: Any?) = results.ResultUtils.throwOnFailure(value)

    /** rememberSaveableStateHolder(), run with an explicit composer (the caller is not a @Composable). */
    @JvmStatic
    fun rememberSaveableStateHolder(composer: Composer): SaveableStateHolder {
        val block: @Composable () -> SaveableStateHolder = { androidx.compose.runtime.saveable.rememberSaveableStateHolder() }
        return (block as (Composer, Int) -> SaveableStateHolder)(composer, 1)
    }
}
