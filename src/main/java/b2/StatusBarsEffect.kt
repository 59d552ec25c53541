// The app's R8-merged effect result that DialogWindowEffect kind 1 returns (b2.y0_2(6, controller)), written from that call.
package b2

import androidx.compose.runtime.DisposableEffectResult
import androidx.core.view.WindowInsetsControllerCompat

/** Kind 6: the dialog turned the light status bars off; disposing turns them back on. */
class y0_2(private val kind: Int, private val controller: WindowInsetsControllerCompat?) : DisposableEffectResult {
    override fun dispose() {
        controller?.isAppearanceLightStatusBars = true
    }
}
