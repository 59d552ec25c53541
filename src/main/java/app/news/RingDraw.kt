// RingDraw: the static ring drawn behind the download icon while "Download all" waits its turn (PlanSectionContent kind 2).
package app.news

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

/** A full circle of [color], 2.dp wide, inside the canvas ([kind] is the merged lambda's selector; its only use is 5). */
class RingDraw(private val color: Color, private val kind: Int) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        val width = with(scope) { 2.dp.toPx() }
        scope.drawCircle(color, radius = (scope.size.minDimension - width) / 2f, style = Stroke(width))
    }
}
