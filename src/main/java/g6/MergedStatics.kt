// R8 merged statics of class g6.f_2 that the decompiled code uses (glance 1.1.1's Spacer and compose-ui-text's
// TextRange), joined to the real libraries.
package g6

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.glance.GlanceModifier
import androidx.glance.layout.Spacer

object f_2 {
    /** glance Spacer(modifier). R8 dropped the default mask (the callers always pass the modifier). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun d(modifier: GlanceModifier, composer: Composer, changed: Int) {
        val block: @Composable () -> Unit = {
            Spacer(modifier)
        }
        @Suppress("UNCHECKED_CAST")
        (block as (Composer, Int) -> Unit)(composer, 1)
    }

    /** TextRange(start, end), as the packed value (start in the high 32 bits). */
    @JvmStatic
    fun e(start: Int, end: Int): Long = (start.toLong() shl 32) or (end.toLong() and 0xFFFFFFFFL)
}
