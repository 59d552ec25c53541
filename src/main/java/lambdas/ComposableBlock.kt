// Made-up readable name of a composable lambda (ComposableLambdaImpl) that the decompiled code builds, joined to the real library.
@file:Suppress("FunctionName")

package lambdas

import androidx.compose.runtime.internal.ComposableLambda

/** new ComposableLambdaImpl(key, block, tracked). */
fun ComposableBlock(key: Int, block: Any, tracked: Boolean): ComposableLambda = x0.a_2(key, block, tracked)
