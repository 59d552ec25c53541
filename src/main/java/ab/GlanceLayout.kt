// R8 names in package ab that the decompiled code uses (an R8-merged class of glance 1.1.1 layout composables and
// compose-foundation gesture helpers, and glance's padding), joined to the real libraries.
package ab

import androidx.compose.foundation.gestures.calculateCentroid
import androidx.compose.foundation.gestures.calculateCentroidSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.ColumnScope
import androidx.glance.layout.padding

object d_2 {
    /**
     * glance Column(modifier, verticalAlignment, horizontalAlignment, content). R8 dropped horizontalAlignment, which
     * every caller leaves at its default (Start); `default` bit 2 marks verticalAlignment as defaulted (Top).
     * verticalAlignment arrives unboxed: 0 Top, 1 CenterVertically, 2 Bottom.
     */
    @JvmStatic
    fun e(modifier: GlanceModifier?, verticalAlignment: Int, content: Function3<*, *, *, *>, composer: Composer, changed: Int, default: Int) {
        // Not `as`: a cast to an arity-3 function type rejects a ComposableLambda (TypeIntrinsics reads it as arity 2).
        val body: @Composable ColumnScope.() -> Unit = slot(content)
        val vertical = if (default and 2 != 0) Alignment.Top else when (verticalAlignment) {
            1 -> Alignment.CenterVertically
            2 -> Alignment.Bottom
            else -> Alignment.Top
        }
        val block: @Composable () -> Unit = {
            Column(if (default and 1 != 0 || modifier == null) GlanceModifier else modifier, vertical, Alignment.Start, body)
        }
        @Suppress("UNCHECKED_CAST")
        (block as (Composer, Int) -> Unit)(composer, 1)
    }

    /**
     * glance Image(provider, contentDescription = null, modifier, contentScale). R8 dropped contentDescription and
     * colorFilter (always null) and the default mask; the callers leave contentScale at its default (their changed
     * flags mark only contentDescription as static), so the library default ContentScale.Fit applies.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun f(provider: ImageProvider, modifier: GlanceModifier, contentScale: Int, composer: Composer, changed: Int) {
        val block: @Composable () -> Unit = {
            Image(provider, null, modifier)
        }
        @Suppress("UNCHECKED_CAST")
        (block as (Composer, Int) -> Unit)(composer, 1)
    }

    /** PointerEvent.calculateCentroid(useCurrent), as the packed Offset. */
    @JvmStatic
    fun n(event: PointerEvent, useCurrent: Boolean): Long {
        val centroid = event.calculateCentroid(useCurrent)
        return (centroid.x.toRawBits().toLong() shl 32) or (centroid.y.toRawBits().toLong() and 0xFFFFFFFFL)
    }

    /** PointerEvent.calculateCentroidSize(useCurrent). */
    @JvmStatic
    fun o(event: PointerEvent, useCurrent: Boolean): Float = event.calculateCentroidSize(useCurrent)
}

/** glance PaddingKt. */
object m_2 {
    /** GlanceModifier.padding(horizontal.dp, vertical.dp). */
    @JvmStatic
    fun C(modifier: GlanceModifier, horizontal: Float, vertical: Float): GlanceModifier =
        modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)

    /** padding(horizontal, vertical) with defaults: mask bit 1 horizontal, bit 2 vertical (0.dp). */
    @JvmStatic
    fun D(modifier: GlanceModifier, horizontal: Float, vertical: Float, mask: Int): GlanceModifier =
        modifier.padding(
            horizontal = if (mask and 1 != 0) 0.dp else horizontal.dp,
            vertical = if (mask and 2 != 0) 0.dp else vertical.dp,
        )

    /** The same with a whole-dp vertical value (the decompiled callers write some dp floats as Int literals). */
    @JvmStatic
    fun D(modifier: GlanceModifier, horizontal: Float, vertical: Int, mask: Int): GlanceModifier =
        D(modifier, horizontal, vertical.toFloat(), mask)

    /** The same with a whole-dp horizontal value. */
    @JvmStatic
    fun D(modifier: GlanceModifier, horizontal: Int, vertical: Float, mask: Int): GlanceModifier =
        D(modifier, horizontal.toFloat(), vertical, mask)
}

@Suppress("UNCHECKED_CAST", "NOTHING_TO_INLINE")
private inline fun <T> slot(f: Any?): T = f as T
