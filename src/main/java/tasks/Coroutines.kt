// The made-up package `tasks` names kotlinx.coroutines builders and types, joined to the real library.
@file:Suppress("UNCHECKED_CAST")

package tasks

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

typealias StartMode = CoroutineStart
typealias TaskScope = CoroutineScope

object Coroutines {
    /** SupervisorJob() with no parent. */
    @JvmStatic fun newSupervisor(): CompletableJob = SupervisorJob()

    /** launch$default(scope, context, start, block, mask): bit 1 = default context, bit 2 = default start. */
    @JvmStatic
    fun start(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Any, mask: Int): Job =
        scope.launch(
            if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context,
            if (mask and 2 != 0 || start == null) CoroutineStart.DEFAULT else start,
            block as suspend CoroutineScope.() -> Unit,
        )
}
