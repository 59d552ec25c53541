package app.offline

import androidx.compose.ui.text.TextLayoutResult
import app.ui.BoundAction
import kotlin.jvm.internal.Lambda

/** Mode 0 records a new text layout and passes it on; any other mode registers [tapped] as a layout listener. */
class StateCallback(
    val offline: LayoutState?,
    val tapped: ((TextLayoutResult) -> Unit)?,
    val message: Int,
) : Lambda<Any>(1), (Any?) -> Any {
    override fun invoke(argument: Any?): Any {
        when (message) {
            0 -> {
                val layout = argument as TextLayoutResult
                // The layout is stored before tapped runs, so the callback already sees the new
                // layoutResult.
                if (offline != null) {
                    offline.layoutResult.value = layout
                }
                tapped?.invoke(layout)
                return Unit
            }
            else -> {
                // In this mode offline must be non-null, or this throws.
                offline!!.layoutListeners.add(tapped)
                return BoundAction(offline, 3, tapped)
            }
        }
    }
}
