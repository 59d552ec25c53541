// R8 names of androidx.glance.unit (glance 1.1.1) that the decompiled code uses, joined to the real library.
package u4

import androidx.compose.ui.graphics.Color
import androidx.glance.unit.ColorProvider
import androidx.glance.unit.Dimension

/** Dimension.Expand. */
object d_2 {
    @JvmField
    val a: Dimension = Dimension.Expand
}

/** ColorProvider(color) (a FixedColorProvider), with the colour as its packed value (as the decompiled callers pass it). */
fun h_2(color: Long): ColorProvider = ColorProvider(Color(color.toULong()))
