// The made-up name `download.JobHandle` for kotlinx.coroutines.sync.Mutex (as concurrency.JobHandle), joined to the real library.
package download

typealias JobHandle = kotlinx.coroutines.sync.Mutex
