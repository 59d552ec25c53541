/*
 * Turns named messages from a web page, each carrying a string value, into pager, scroll,
 * completion and clipboard actions. Implementing the (String, String) -> Unit function type lets
 * an instance be passed directly as such a callback. Unknown message names are ignored. A copy
 * request is honoured only when the value starts with the API base URL followed by a slash.
 */
package app.feed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.runtime.MutableState
import app.news.ApiClient
import kotlinx.coroutines.CoroutineScope
import p0.g

class WebBridgeHandler(
    private val host: AppNavigator,
    private val pager: p0.y0_2,
    private val scope: CoroutineScope,
    private val scrollState: q.m1_2,
    private val zoomState: v2.b_2,
    private val progress: p0.x0_2,
    private val finished: MutableState<Boolean>,
) : (String, String) -> Unit {

    override fun invoke(what: String, v: String) {
        when (what) {
            "new" -> pager.g(v.toIntOrNull() ?: 0)

            "scroll" -> {
                // A value that is not a number is ignored, so no animation starts.
                val fraction = v.toFloatOrNull()
                if (fraction != null) launchScrollAnimation(scope, scrollState, zoomState, progress = progress, target = fraction)
            }

            "ended" -> {
                finished.value = true
                pager.g(0)
            }

            "copy" -> if (v.startsWith("${ApiClient.baseUrl}/", false)) {
                (host.context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager)
                    ?.setPrimaryClip(ClipData.newPlainText("Sample Daily", v))
            }
        }
    }
}
