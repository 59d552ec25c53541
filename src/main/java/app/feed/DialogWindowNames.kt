// Members DialogWindowEffect calls under other names: DialogWindowProvider.window, and the result of its no-op kind.
package app.feed

import android.view.Window
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.ui.window.DialogWindowProvider

/** DialogWindowProvider.window. */
fun DialogWindowProvider.getWindow_2(): Window = window

/** The effect result of DialogWindowEffect kind 0: it captures nothing, so disposing does nothing. */
class DisposeAction(private val kind: Int) : DisposableEffectResult {
    override fun dispose() {}
}
