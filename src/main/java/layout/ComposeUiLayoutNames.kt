// Made-up names of androidx.compose.ui.layout and androidx.compose.ui.node (LayoutModifier, MeasureScope, Measurable,
// MeasureResult, node invalidation) that the decompiled code uses, joined to the real library. Constraints travel as
// packed longs.
package layout

import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.node.SemanticsModifierNode
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.node.invalidateMeasurement
import androidx.compose.ui.node.invalidateSemantics
import androidx.compose.ui.unit.Constraints

typealias MeasureScope2 = MeasureScope
typealias MeasurableChild = Measurable
typealias MeasuredLayout = MeasureResult

/** LayoutModifier whose measure takes the constraints as their packed value. */
interface MeasuringModifier : LayoutModifier {
    fun measure(layoutScope: MeasureScope, measurable: Measurable, constraints: Long): MeasureResult

    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult =
        measure(this, measurable, v2.constraintsValue(constraints))
}

/** Measurable.maxIntrinsicWidth(height). */
fun Measurable.intrinsicWidth(height: Int): Int = maxIntrinsicWidth(height)

/** Measurable.measure with the constraints as their packed value. */
fun Measurable.measure(constraints: Long): Placeable = measure(Constraints(constraints))

/** Node invalidation: invalidateSemantics, invalidateMeasurement and invalidateDraw of a modifier node. */
object NodeInvalidation {
    @JvmStatic fun invalidateSemantics(node: Any) = (node as SemanticsModifierNode).invalidateSemantics()
    @JvmStatic fun invalidateMeasurement(node: Any) = (node as LayoutModifierNode).invalidateMeasurement()
    @JvmStatic fun invalidateDraw(node: Any) = (node as DrawModifierNode).invalidateDraw()
}
