// app.sync.waitForChannels, awaited by BackgroundWork's waitForChannel lambda (which nothing calls yet).
package app.sync

import kotlinx.coroutines.yield

/** The first commit does not say what the lambda waits on; this only gives other coroutines a turn. */
suspend fun waitForChannels() = yield()
