/*
 * Applies a one-time window setup for a view and returns an object for the caller to keep, with
 * the steps chosen by variant. Variant 0 edits the window of the view's parent when that parent is
 * a z2.q_2 and returns DisposeAction(1). Any other variant builds a controller from the hosting
 * Activity's window and returns it wrapped in b2.y0_2(6, ...).
 */
package app.feed

import android.app.Activity
import android.os.Build
import android.view.View
import app.data.ScreenReaderEnabled

class DialogWindowEffect(
    private val view: View,
    private val variant: Int,
) : (p0.f0_2) -> Any {

    override fun invoke(scope: p0.f0_2): Any {
        when (variant) {
            0 -> {
                // Stretches the hosting dialog window over the whole screen; FLAG_SECURE
                // (8192) is set unless the setting is on.
                val host = view.parent as? z2.q_2
                // If the parent is not a z2.q_2, or it has no window, nothing changes, but
                // DisposeAction(1) is still returned.
                if (host != null) {
                    val window = host.getWindow_2()
                    if (window != null) {
                        // The flow must hold a Boolean, because any other value makes this cast
                        // throw.
                        if (!(ScreenReaderEnabled.enabledFlow.value as Boolean)) {
                            window.setFlags(8192, 8192)
                        }
                        window.setLayout(-1, -1)
                        window.addFlags(256)
                        val attrs = window.attributes
                        attrs.gravity = 8388659
                        attrs.x = 0
                        attrs.y = 0
                        // This call only runs on API 28 and above.
                        if (Build.VERSION.SDK_INT >= 28) {
                            androidx.credentials.playservices.controllers.CreatePublicKeyCredential.e_2.v(attrs)
                        }
                        // The edits to attrs take effect only once they are passed back through
                        // setAttributes.
                        window.setAttributes(attrs)
                        a.a_2.W(window, false)
                    }
                }
                return DisposeAction(1)
            }
            else -> {
                // A context that is not an Activity gives a null window, so null is handed to
                // b2.y0_2.
                val activity = view.context as? Activity
                val window = activity?.window
                val controller = if (window != null) e7.h_2(window, view) else null
                controller?.v(false)
                return b2.y0_2(6, controller)
            }
        }
    }
}
