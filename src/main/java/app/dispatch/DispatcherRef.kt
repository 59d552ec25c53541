// The made-up name app.dispatch.DispatcherRef for kotlinx.coroutines' Dispatchers (the I/O dispatcher Coil's disk cache cleans up on).
package app.dispatch

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object DispatcherRef {
    val io: CoroutineDispatcher get() = Dispatchers.IO
}
