// R8 names of androidx.compose.runtime.internal that the decompiled code uses, joined to the real library.
@file:Suppress("ClassName", "FunctionName", "unused")

package x0

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.internal.rememberComposableLambda

/** ComposableLambdaImpl (internal), seen through its public interface ComposableLambda. */
typealias a_2 = ComposableLambda

/** new ComposableLambdaImpl(key, block, tracked). */
fun a_2(key: Int, block: Any, tracked: Boolean): ComposableLambda = composableLambdaInstance(key, tracked, block)

/** ComposableLambdaImpl.invoke(p1, composer, changed), with the arguments in R8's order. */
fun ComposableLambda.a(changed: Int, p1: Any?, composer: Composer): Any? = invoke(p1, composer, changed)

/** ComposableLambdaImpl.invoke(p1, composer, changed). */
fun ComposableLambda.b(p1: Any?, composer: Composer, changed: Int): Any? = invoke(p1, composer, changed)

/** ComposableLambdaKt (androidx.compose.runtime.internal). */
object b_2 {
    /** rememberComposableLambda(key, tracked = true, block). */
    @JvmStatic
    fun c(key: Int, block: Any, composer: Composer): ComposableLambda {
        // A composable lambda literal is one already: wrapped again, its outer invoke(p1, c, changed) casts it to an arity-3 function, which fails.
        if (block is ComposableLambda) return block
        val remember: @Composable () -> ComposableLambda = { rememberComposableLambda(key, true, block) }
        @Suppress("UNCHECKED_CAST")
        return (remember as (Composer, Int) -> ComposableLambda)(composer, 0)
    }
}
