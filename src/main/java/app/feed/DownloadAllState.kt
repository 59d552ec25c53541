package app.feed

import java.util.UUID

/** UI state for "Download all". */
data class DownloadAll(
    val waiting: Boolean = false,
    val running: Boolean = false,
    val done: Int = 0,
    val total: Int = 0,
    val finishedId: UUID? = null,
    val saved: Int = 0,
    val failed: Int = 0,
    val full: Boolean = false,
) {
    /** True while waiting or running. */
    val isActive: Boolean get() = waiting || running
}
