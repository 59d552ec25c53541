// The offline pieces that ComposableDispatch tags 9 and 10 redraw under FeedContent, written from those callers
// with the app's own offline banner and offline-screen link.
package ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.graphics.Color
import app.feed.AppIcons
import app.feed.FeedContent
import app.feed.LocalAppSettings
import app.feed.LocalNewsViewModel
import app.feed.OfflineBanner
import app.feed.SettingRow
import app.feed.isDarkTheme
import app.feed.runWith
import app.news.OfflineStore

/** The offline bar: the device-offline banner with the saved count, opening the offline screen. */
fun FeedContent.OfflineReadBar(changed: Int, composer: Composer) = runWith(composer) {
    OfflineBanner(LocalAppSettings.current, null, OfflineStore.status.collectAsState().value)
}

/** The prompt to save stories for reading offline; a tap opens the offline screen. */
fun FeedContent.OfflineDownloadPrompt(changed: Int, composer: Composer) = runWith(composer) {
    val navigator = LocalNewsViewModel.current
    SettingRow(Color(if (isDarkTheme()) 0xFF2E2D2B else 0xFF111111), AppIcons.offline, "Read offline", "Download the latest stories to this phone.", null, "offline-prompt") {
        navigator.navigateTo("offline")
    }
}
