// R8 names in package aa that the decompiled code uses (an R8-merged class of statics from glance 1.1.1,
// compose-ui-text, compose-ui-unit and kotlin.math), joined to the real libraries.
package aa

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontVariation
import androidx.compose.ui.text.font.FontWeight
import androidx.glance.GlanceModifier
import androidx.glance.appwidget.LinearProgressIndicator
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.unit.ColorProvider
import kotlin.math.roundToLong

object a_2 {
    /** glance Box(modifier, contentAlignment, content); `default` bit 1 modifier, bit 2 contentAlignment (TopStart). */
    @JvmStatic
    fun c(modifier: GlanceModifier?, contentAlignment: Alignment?, content: Function2<*, *, *>, composer: Composer, changed: Int, default: Int) {
        @Suppress("UNCHECKED_CAST")
        val body = content as @Composable () -> Unit
        val block: @Composable () -> Unit = {
            Box(
                if (default and 1 != 0 || modifier == null) GlanceModifier else modifier,
                if (default and 2 != 0 || contentAlignment == null) Alignment.TopStart else contentAlignment,
                body,
            )
        }
        @Suppress("UNCHECKED_CAST")
        (block as (Composer, Int) -> Unit)(composer, 1)
    }

    /**
     * Font(resId, weight, style, loadingStrategy, variationSettings) with its default mask (bit 4 style, bit 8
     * loadingStrategy). R8 dropped the style argument: the only non-default style the app passes is Italic.
     */
    @JvmStatic
    @OptIn(ExperimentalTextApi::class)
    fun d(resId: Int, mask: Int, variationSettings: FontVariation.Settings, weight: FontWeight): Font =
        Font(resId, weight, if (mask and 4 != 0) FontStyle.Normal else FontStyle.Italic, variationSettings = variationSettings)

    /** Font(resId, weight). */
    @JvmStatic
    fun e(resId: Int, weight: FontWeight): Font = Font(resId, weight)

    /** IntOffset(x, y), as the packed value. */
    @JvmStatic
    fun i(x: Int, y: Int): Long = (x.toLong() shl 32) or (y.toLong() and 0xFFFFFFFFL)

    /** glance LinearProgressIndicator(progress, modifier, color, backgroundColor). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun k(progress: Float, modifier: GlanceModifier, color: ColorProvider, backgroundColor: ColorProvider, composer: Composer, changed: Int) {
        val block: @Composable () -> Unit = {
            LinearProgressIndicator(progress, modifier, color, backgroundColor)
        }
        @Suppress("UNCHECKED_CAST")
        (block as (Composer, Int) -> Unit)(composer, 1)
    }

    /** Double.roundToLong(). */
    @JvmStatic
    fun c0(value: Double): Long = value.roundToLong()
}
