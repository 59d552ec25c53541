/*
 * Draws a thin dashed horizontal line across the vertical middle of the draw area, optionally
 * starting 6dp in, and can be passed directly as a DrawScope lambda because it implements that
 * function type.
 */
package app.feed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

class DashedLineDrawer(private val capStart: Boolean, private val capEnd: Boolean, private val color: Color) : (DrawScope) -> Unit {
    override operator fun invoke(scope: DrawScope) {
        with(scope) {
            val center = size.height / 2
            var end = 6.dp.toPx()
            val start = if (this@DashedLineDrawer.capStart) end else 0.0f
            // Without capEnd the line runs to the full width, otherwise it ends at the 6dp inset.
            if (!this@DashedLineDrawer.capEnd) {
                end = size.width
            }
            // Nothing is drawn when the span is empty, e.g. with both caps set, start and end are
            // each 6dp.
            if (end > start) {
                drawLine(
                    this@DashedLineDrawer.color,
                    Offset(start, center),
                    Offset(end, center),
                    1.2.dp.toPx(),
                    pathEffect = PathEffect.dashPathEffect(floatArrayOf(1.5.dp.toPx(), 3.dp.toPx()))
                )
            }
        }
    }
}
