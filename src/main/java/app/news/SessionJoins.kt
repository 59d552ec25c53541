// Members that CaptureState, SessionStore and StoryCache call under names the first commit lacks, written from their callers.
package app.news

import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import app.platform.PlatformApi
import com.norlator.app.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import org.json.JSONObject

// CaptureState.checkCapture: the stored token, the app scope, and the account's "capture" flag from roax/v1/me.
fun CaptureState.getToken(): String? = SessionStore.getToken()
val CaptureState.scope: CoroutineScope get() = AppScope
suspend fun CaptureState.hasWpCaptureKey(): Boolean =
    try { ApiClient.getObject("roax/v1/me").optBoolean("capture", false) } catch (e: Exception) { false }

// Sign-out turns capture off; screens read the published flag.
fun CaptureState.setCaptureProtected(v: Boolean) = setCaptureOk(v)
val CaptureState.captureAllowed: StateFlow<Boolean> get() = captureOkFlow
val CaptureState.allowed: StateFlow<Boolean> get() = captureOkFlow

/** Publishes the continue-reading story (roax_surfaces "continue") as the one dynamic shortcut, or removes it. */
fun AppData.updateShortcuts(ctx: Context) {
    val manager = ctx.getSystemService(ShortcutManager::class.java) ?: return
    val story = loadContinueReading(ctx) ?: return manager.removeAllDynamicShortcuts()
    val builder = ShortcutInfo.Builder(ctx, "continue")
        .setShortLabel("Continue reading")
        .setLongLabel(story.title.ifEmpty { "Continue reading" })
        .setIntent(Intent(ctx, MainActivity::class.java).setAction(Intent.ACTION_VIEW).putExtra("url", story.url))
    PlatformApi.disableLongLived(builder)
    manager.dynamicShortcuts = listOf(builder.build())
}

/** Story bodies that come as structured blocks (a non-empty "blocks" array) rather than plain HTML. */
object ArticleBlockParser {
    fun hasBlocks(obj: JSONObject): Boolean = (obj.optJSONArray("blocks")?.length() ?: 0) > 0
}

/** Renders a story's blocks as HTML (a block's own "html", else its text "s" as a paragraph). */
object HTMLFormatter {
    fun format(obj: JSONObject): String {
        val blocks = obj.optJSONArray("blocks") ?: return obj.optString("html")
        return (0 until blocks.length()).joinToString("") { i ->
            val b = blocks.optJSONObject(i)
            b?.optString("html")?.takeIf { it.isNotEmpty() } ?: "<p>" + android.text.Html.escapeHtml(b?.optString("s") ?: blocks.optString(i)) + "</p>"
        }
    }
}
