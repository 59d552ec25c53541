package app.news

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Process-wide scope for work that outlives any screen. A SupervisorJob keeps one failed launch
 * from cancelling the others.
 */
object AppScope : CoroutineScope by CoroutineScope(SupervisorJob() + Dispatchers.Default) {
    // Callers that want the scope as a value (launch on it, hand it on) read it here.
    val scope: CoroutineScope get() = this
}
