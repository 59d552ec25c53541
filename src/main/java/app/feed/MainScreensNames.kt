// Names MainScreensKt uses for app code the first commit lacks, written from its callers and the code around them.
package app.feed

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.news.Defaults
import app.news.FeedStore
import app.news.Info
import org.json.JSONObject
import store.SettingsStore

/** LinkPreviewDialog's lookup of a link (roax/v1/app/link); offline or on error, a minimal preview from the URL's host. */
suspend fun loadLinkMeta(url: String): JSONObject? = try {
    FeedStore.fetchWithOfflineFallback("roax/v1/app/link", mapOf("url" to url)) as JSONObject
} catch (e: Exception) {
    JSONObject().put("ok", true).put("host", Uri.parse(url).host.orEmpty()).put("url", url)
}

/** Keeps the alerts switch ("alerts" in roax_settings, read by SettingsStore and BreakingWorker) in step with the screen. */
fun applyNotificationSetting(context: Context, enabled: Boolean) {
    val prefs = context.getSharedPreferences("roax_settings", Context.MODE_PRIVATE)
    if (prefs.getBoolean("alerts", true) != enabled) prefs.edit().putBoolean("alerts", enabled).apply()
    SettingsStore.notificationsEnabled.value = enabled
}

/** True on the app's first start (the welcome flow then opens interests); marks the start as seen. */
fun isFirstLaunch(context: Context): Boolean {
    val prefs = context.getSharedPreferences("roax_settings", Context.MODE_PRIVATE)
    if (prefs.getBoolean("launched", false)) return false
    prefs.edit().putBoolean("launched", true).apply()
    return true
}

/** The close action of the pane a screen is shown in (null outside a pane: the header shows back navigation). */
val LocalPaneClose: ProvidableCompositionLocal<(() -> Unit)?> = compositionLocalOf { null }

/** Drawn over the header wordmark: marks the running festival (the home answer's "fest", kept in Defaults.emptyFlow). */
@Composable
fun LogoOverlay(modifier: Modifier) {
    val fest = Defaults.emptyFlow.collectAsState().value as? Info ?: return
    val now = System.currentTimeMillis() / 1000
    if (now < fest.from || now >= fest.to) return
    Box(modifier.testTag("fest-" + fest.key).semantics { contentDescription = fest.name })
}

/** The onDispose result of graph effects that have nothing to undo (ConstantProvider kind 18). */
class EffectDisposer(private val kind: Int) : androidx.compose.runtime.DisposableEffectResult {
    override fun dispose() {}
}

/** How long search results may lag before the search screen shows its loading pulse again (SearchStoriesCoroutine). */
const val timeoutMillis = 10000L

/** R8-merged click of a list row; kind 2 (PopularItemRenderer's trending rows) opens the row's item. */
class ItemClickAction(private val kind: Int, private val item: Any?, private val target: Any?) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        if (kind == 2) (target as (String) -> Unit)(item as String)
    }
}
