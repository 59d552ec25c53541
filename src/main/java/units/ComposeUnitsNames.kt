// Made-up names of androidx.compose.ui.unit (Density, Constraints on packed longs) that the decompiled code uses,
// joined to the real library.
package units

import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density

typealias DensityScope = Density

/** Density.density. */
fun Density.density(): Float = density

/** Constraints members on the packed value: minWidth, maxWidth and copy. */
object SizeLimits {
    @JvmStatic fun minWidth(constraints: Long): Int = Constraints(constraints).minWidth
    @JvmStatic fun maxWidth(constraints: Long): Int = Constraints(constraints).maxWidth

    @JvmStatic
    fun copy(
        constraints: Long,
        minWidth: Int = Constraints(constraints).minWidth,
        maxWidth: Int = Constraints(constraints).maxWidth,
        minHeight: Int = Constraints(constraints).minHeight,
        maxHeight: Int = Constraints(constraints).maxHeight,
    ): Long = v2.constraintsValue(Constraints(constraints).copy(minWidth, maxWidth, minHeight, maxHeight))
}
