// The app's merged DisposableEffect callbacks under the made-up name the decompiled code uses, written from the callers:
// kind 7 is the result of UiLambda kind 11 (a secure screen leaving: it is counted down and the window's FLAG_SECURE
// re-applied). Kind 19 (app.actions.ComposeContentLambda:564, a CachedItemContent's effect) has no body here yet.
package effects

import android.app.Activity
import android.view.WindowManager
import androidx.compose.runtime.DisposableEffectResult
import app.feed.SecureScreens
import app.news.CaptureState
import app.news.allowed

class DisposeLambda(val kind: Int, val captured: Any?) : DisposableEffectResult, (Any?) -> Any? {
    override fun dispose() {
        when (kind) {
            7 -> {
                val act = captured as Activity? ?: return
                SecureScreens.count--
                // The window stays secure while any secure screen is counted, unless capture is allowed.
                if (SecureScreens.count > 0 && !CaptureState.allowed.value) act.window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
                else act.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
            }
            else -> throw IllegalStateException("DisposeLambda kind $kind is not a dispose result")
        }
    }

    override fun invoke(p1: Any?): Any? = throw IllegalStateException("DisposeLambda kind $kind has no effect body")
}
