// The made-up name that DownloadAllWorker uses for kotlinx.coroutines.sync.Mutex, joined to the real library.
package concurrency

import kotlinx.coroutines.sync.Mutex

typealias JobHandle = Mutex

/** An unlocked Mutex. */
fun JobHandle(): JobHandle = Mutex()
