// The R8 merge target android.support.v4.media.session.b_2: static functions from several libraries that the decompiled
// code calls, joined to the real library. Compose UI part: D/C = TextUnitKt sp (as a packed TextUnit).
package android.support.v4.media.session

import androidx.compose.ui.unit.sp

object b_2 {
    /** Int.sp. */
    @JvmStatic fun D(value: Int): Long = v2.packTextUnit(value.sp)

    /** Double.sp. */
    @JvmStatic fun C(value: Double): Long = v2.packTextUnit(value.sp)
}
