// R8 member names of kotlinx.coroutines.sync (qa) and compose foundation interaction (u) used in package
// androidx.lifecycle, joined to the real libraries (Kotlin finds these extensions only in the caller's package).
package androidx.lifecycle

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.InteractionSource
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.sync.Mutex

/** Mutex.lock(null) called with an explicit continuation (suspends or returns its result). */
internal fun Mutex.d(continuation: Continuation<Unit>): Any? =
    suspend { lock(null) }.startCoroutineUninterceptedOrReturn(continuation)

/** InteractionSource.interactions */
internal fun InteractionSource.a(): Flow<Interaction> = interactions
