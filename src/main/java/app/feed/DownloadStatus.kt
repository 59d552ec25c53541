// DownloadStatus as its callers name it: the "Download all" UI state DownloadAll.
package app.feed

typealias DownloadStatus = DownloadAll

/** Waiting for its turn (WorkManager has the job queued). */
val DownloadAll.queued: Boolean get() = waiting
