// R8 member names of kotlinx.coroutines.sync (qa) used in package androidx.lifecycle, joined to the real library (Kotlin
// finds these extensions only in the caller's package).
package androidx.lifecycle

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.sync.Mutex

/** Mutex.lock(null) called with an explicit continuation (suspends or returns its result). */
internal fun Mutex.d(continuation: Continuation<Unit>): Any? =
    suspend { lock(null) }.startCoroutineUninterceptedOrReturn(continuation)
