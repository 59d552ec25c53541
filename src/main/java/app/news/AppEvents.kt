// AppEvents: the app-wide event stream that screens collect (written from ReportLoader kind 0).
package app.news

import kotlinx.coroutines.flow.MutableSharedFlow

object AppEvents {
    /** Events for open screens; a slow collector drops the oldest. */
    val events = MutableSharedFlow<Any?>(extraBufferCapacity = 16, onBufferOverflow = kotlinx.coroutines.channels.BufferOverflow.DROP_OLDEST)
}
