// The made-up package `contexts` names kotlin.coroutines.CoroutineContext.plus, joined to the real stdlib.
package contexts

import kotlin.coroutines.CoroutineContext

object ContextOps {
    @JvmStatic fun combine(left: CoroutineContext, right: CoroutineContext): CoroutineContext = left + right
}
