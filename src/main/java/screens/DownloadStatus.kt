// DownloadStatus as screens callers import it: app.feed.DownloadAll.
package screens

typealias DownloadStatus = app.feed.DownloadAll
