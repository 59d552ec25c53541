// Made-up readable names of androidx.compose.runtime.internal (composable lambdas), joined to the real library.
@file:Suppress("FunctionName", "unused", "UNCHECKED_CAST")

package composable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

/** ComposableLambdaImpl (internal), seen through its public interface ComposableLambda. */
typealias ComposableLambdaImpl = ComposableLambda

/** new ComposableLambdaImpl(key, block, tracked), typed as the composable content it is. */
fun ComposableLambdaImpl(key: Int, block: Any, tracked: Boolean): @Composable () -> Unit =
    x0.a_2(key, block, tracked) as @Composable () -> Unit

/** ComposableLambdaKt. */
object ComposableLambdas {
    /** composableLambda(composer, key, tracked = true, block). */
    fun composableLambda(composer: Composer, key: Int, block: Any): ComposableLambda =
        androidx.compose.runtime.internal.composableLambda(composer, key, true, block)

    /** rememberComposableLambda(key, tracked = true, block). */
    fun rememberComposableLambda(key: Int, block: Any, composer: Composer): ComposableLambda = x0.b_2.c(key, block, composer)
}
