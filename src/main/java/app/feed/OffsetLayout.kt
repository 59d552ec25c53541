package app.feed

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp

// Measures the content and reports its height reduced by the offset, never below zero.
class OffsetLayout(val offset: Dp) : Function3<MeasureScope, Measurable, Constraints, MeasureResult> {
    override fun invoke(scope: MeasureScope, measurable: Measurable, constraints: Constraints): MeasureResult {
        val ph = measurable.measure(constraints)
                // roundToPx needs the density, which the measure scope supplies.
                val off = with(scope) { offset.roundToPx() }
        // E.g. content 100px tall with offset 30px reports 70px and is drawn from y 30 to 130.
        return scope.layout(ph.width, (ph.height - off).coerceAtLeast(0)) { ph.placeRelative(0, off) }
    }
}
