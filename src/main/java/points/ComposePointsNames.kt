// Made-up name of androidx.compose.ui.geometry's Offset(x, y) packing that the decompiled code uses, joined to the real library.
package points

import androidx.compose.ui.geometry.Offset

object Offsets {
    /** Offset(x, y) as its packed value. */
    @JvmStatic fun pack(x: Float, y: Float): Long = h1.Offsets.pack(Offset(x, y))
}
