// Made-up readable name of a composable lambda (ComposableLambdaImpl) that the decompiled code builds, joined to the real library.
@file:Suppress("FunctionName", "UNCHECKED_CAST")

package composition

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

/** new ComposableLambdaImpl(key, block, tracked), typed as the composable content it is. */
fun ContentBlock(key: Int, block: Any, tracked: Boolean): @Composable () -> Unit =
    composableLambdaInstance(key, tracked, block) as @Composable () -> Unit
