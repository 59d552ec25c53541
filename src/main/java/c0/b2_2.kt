// R8-merged suspend lambda c0.b2_2 in DeferredAction2 kind 8's form (request, busy, status): written from that caller.
package c0

import androidx.compose.runtime.MutableState
import g6.AccountState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Loads [request] again; [busy] is set while it runs and [status] is cleared first. */
@Suppress("UNCHECKED_CAST")
class b2_2(private val request: AccountState, private val busy: MutableState<*>, private val status: MutableState<*>, c: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (status as MutableState<Any?>).value = null
        (busy as MutableState<Any?>).value = true
        try { request.refresh() } finally { busy.value = false }
    }
}
