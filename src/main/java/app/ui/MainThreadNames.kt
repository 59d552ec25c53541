// kotlinx.coroutines.android's HandlerContext (internal) under the name MainThreadHandler uses, reached through the public asCoroutineDispatcher.
package app.ui

import android.os.Handler
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

/** HandlerContext(handler): the main-thread dispatcher on [handler]. */
internal fun RepliesCallback(handler: Handler): HandlerDispatcher = handler.asCoroutineDispatcher()
