// R8 member names of kotlinx.coroutines.sync (qa) used in package app.news.ui, joined to the real library (Kotlin finds
// these extensions only in the caller's package).
package app.news.ui

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.Semaphore

/** Mutex.unlock(owner) */
internal fun Mutex.f(owner: Any?) = unlock(owner)

/** Semaphore.release() */
internal fun Semaphore.c() = release()
