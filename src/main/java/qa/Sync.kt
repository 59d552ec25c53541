// R8 names of kotlinx.coroutines.sync (Mutex, Semaphore) that the decompiled code uses, joined to the real library.
@file:Suppress("ClassName", "FunctionName")

package qa

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.Semaphore

/** MutexImpl, seen through its public type. */
typealias c_2 = Mutex
/** SemaphoreImpl, seen through its public type. */
typealias i_2 = Semaphore
typealias h_2 = Semaphore
/** MutexImpl.CancellableContinuationWithOwner (internal), seen through its public supertype. */
typealias b_2 = CancellableContinuation<Unit>

/** Mutex() */
fun c_2(): Mutex = Mutex()

/** Semaphore(permits) */
fun i_2(permits: Int): Semaphore = Semaphore(permits)
