// Made-up names of androidx.compose.ui.layout (MeasurePolicy, MeasureResult, SubcomposeMeasureScope) that the decompiled
// code uses, joined to the real library.
package measure

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

typealias MeasurePolicy = androidx.compose.ui.layout.MeasurePolicy
typealias MeasureResult = androidx.compose.ui.layout.MeasureResult
typealias SubcomposeMeasureScope = androidx.compose.ui.layout.SubcomposeMeasureScope

/** MeasurePolicy.measure with the constraints as their packed value. */
fun androidx.compose.ui.layout.MeasurePolicy.measure(scope: MeasureScope, measurables: List<Measurable>, constraints: Long) =
    with(this) { scope.measure(measurables, Constraints(constraints)) }
