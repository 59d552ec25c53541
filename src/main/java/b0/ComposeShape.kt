// R8 names of androidx.compose.foundation.shape that the decompiled code uses, joined to the real library.
package b0

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/** RoundedCornerShapeKt. */
object f_2 {
    /** CircleShape (a static field of RoundedCornerShapeKt). */
    @JvmField val a: RoundedCornerShape = androidx.compose.foundation.shape.CircleShape

    /** RoundedCornerShape(size) */
    @JvmStatic fun a(size: Float): RoundedCornerShape = RoundedCornerShape(size.dp)

    /** RoundedCornerShape$default(topStart, topEnd, bottomEnd, bottomStart, mask) */
    @JvmStatic fun b(topStart: Float, topEnd: Float, bottomEnd: Float, bottomStart: Float, default: Int): RoundedCornerShape =
        RoundedCornerShape(
            if (default and 1 != 0) 0.dp else topStart.dp,
            if (default and 2 != 0) 0.dp else topEnd.dp,
            if (default and 4 != 0) 0.dp else bottomEnd.dp,
            if (default and 8 != 0) 0.dp else bottomStart.dp,
        )
}
