// DownloadAllState.isActive() as DispatchAction calls it: the property of app.feed.DownloadAll.
package regex

import app.feed.DownloadAll

fun DownloadAll.isActive(): Boolean = isActive
