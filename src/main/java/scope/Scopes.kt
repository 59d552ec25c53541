// The made-up package `scope` names kotlinx.coroutines' CoroutineScope.cancel, joined to the real library.
package scope

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

object Scopes {
    @JvmStatic fun cancel(scope: CoroutineScope, cause: CancellationException?) = scope.cancel(cause)
}
