// The R8 merge target android.support.v4.media.session.b_2: static functions from several libraries that the decompiled
// code calls, joined to the real library. Compose UI part: D/C = TextUnitKt sp (as a packed TextUnit).
package android.support.v4.media.session

import androidx.compose.ui.unit.sp

object b_2 {
    /** Int.sp. */
    @JvmStatic fun D(value: Int): Long = v2.packTextUnit(value.sp)

    /**
     * Glance Row(modifier, horizontalAlignment, verticalAlignment, content) (glance 1.1.1). R8 dropped
     * horizontalAlignment (always Start) and the default mask; verticalAlignment arrives unboxed (0 Top,
     * 1 CenterVertically, 2 Bottom).
     */
    @JvmStatic fun d(modifier: androidx.glance.GlanceModifier, verticalAlignment: Int, content: Function3<*, *, *, *>,
                     composer: androidx.compose.runtime.Composer, changed: Int) =
        glanceRow(modifier, verticalAlignment, content, composer, changed)

    /** Glance LazyColumn(modifier, horizontalAlignment, content) (glance 1.1.1); R8 dropped horizontalAlignment (always Start). */
    @JvmStatic fun b(modifier: androidx.glance.GlanceModifier, content: Function1<*, *>, composer: androidx.compose.runtime.Composer, changed: Int) =
        glanceLazyColumn(modifier, content, composer)

    /** Double.sp. */
    @JvmStatic fun C(value: Double): Long = v2.packTextUnit(value.sp)
}
