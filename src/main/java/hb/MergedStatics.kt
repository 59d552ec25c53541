// R8 merged statics of class hb.a_2 that the decompiled code uses (compose-ui-geometry's Offset(x, y)), joined to the
// real library.
package hb

import androidx.compose.ui.geometry.Offset

object a_2 {
    /** Offset(x, y), as the packed value. */
    @JvmStatic
    fun d(x: Float, y: Float): Long {
        val offset = Offset(x, y)
        return (offset.x.toRawBits().toLong() shl 32) or (offset.y.toRawBits().toLong() and 0xFFFFFFFFL)
    }
}
