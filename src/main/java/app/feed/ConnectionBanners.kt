// The connection banners of SettingsRows.AnimatedSection (offline, back online) and the app settings they read,
// written from AnimatedSection and the offline banner of ScreenContentLambda (same wording, same SettingRow).
package app.feed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CloudDone
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import app.news.ConnectionType
import app.news.OfflineStore

/** App-wide settings the banners read; haptics stay on unless a provider turns them off. */
class AppSettings(val hapticsEnabled: Boolean = true)

val LocalAppSettings = staticCompositionLocalOf { AppSettings() }

/** Shown while offline: the site-unreachable or device-offline wording, the download in progress, and the saved count opening the offline screen. */
@Composable
fun OfflineBanner(settings: AppSettings, type: ConnectionType?, status: DownloadAll) {
    val saved = OfflineStore.savedStories.collectAsState().value
    val navigator = LocalNewsViewModel.current
    val siteDown = type === ConnectionType.Site
    val title = if (siteDown) "Can’t reach Example Gazette" else "You’re offline"
    val subtitle = when {
        status.isActive -> "Downloading stories to read offline"
        siteDown -> if (saved.isEmpty()) "Trying again by itself…" else "Saved stories still open. Trying again by itself…"
        else -> if (saved.isEmpty()) "Nothing saved on this phone yet." else "Only stories saved on this phone open."
    }
    val savedCount = if (saved.isEmpty()) null else "Saved (" + saved.size + ")"
    SettingRow(Color(if (isDarkTheme()) 0xFF2E2D2B else 0xFF111111), AppIcons.offline, title, subtitle, savedCount, "conn-offline") { navigator.navigateTo("offline") }
}

/** Shown for BackOnlineBannerDurationMillis after the connection returns. */
@Composable
fun BackOnlineBanner() =
    SettingRow(Color(0xFF1E7B45), Icons.Outlined.CloudDone, "Back online", "Stories are up to date again.", null, "conn-online")

/** WhyOffStore's save as DeferredAction names it. */
fun app.news.WhyOffStore.save(context: android.content.Context) = saveToPrefs(context)
