// R8 names of androidx.compose.material3.tokens that the decompiled code uses, joined to the real library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package o0

import androidx.compose.material3.tokens.ColorDarkTokens

/**
 * ColorDarkTokens as packed Color longs; R8 named the kept tokens in their (alphabetical) declaration order.
 */
object b_2 {
    /**
     * Color.value is the packed ULong, and toLong keeps the same 64 bits. So
     * Color(b_2.a.toULong()) gives back the token colour, which is how o4's a_2 rebuilds its day
     * and night colours from such longs.
     */
    @JvmField val a: Long = ColorDarkTokens.ErrorContainer.value.toLong()
    @JvmField val b: Long = ColorDarkTokens.InversePrimary.value.toLong()
    @JvmField val c: Long = ColorDarkTokens.OnError.value.toLong()
    @JvmField val d: Long = ColorDarkTokens.OnErrorContainer.value.toLong()
    @JvmField val e: Long = ColorDarkTokens.OnPrimaryContainer.value.toLong()
    @JvmField val f: Long = ColorDarkTokens.OnSecondaryContainer.value.toLong()
    @JvmField val g: Long = ColorDarkTokens.OnTertiary.value.toLong()
    @JvmField val h: Long = ColorDarkTokens.OnTertiaryContainer.value.toLong()
    @JvmField val i: Long = ColorDarkTokens.OutlineVariant.value.toLong()
    @JvmField val j: Long = ColorDarkTokens.PrimaryContainer.value.toLong()
    @JvmField val k: Long = ColorDarkTokens.Scrim.value.toLong()
    @JvmField val l: Long = ColorDarkTokens.SecondaryContainer.value.toLong()
    @JvmField val m: Long = ColorDarkTokens.SurfaceBright.value.toLong()
    @JvmField val n: Long = ColorDarkTokens.SurfaceContainerLowest.value.toLong()
    @JvmField val o: Long = ColorDarkTokens.SurfaceDim.value.toLong()
    @JvmField val p: Long = ColorDarkTokens.Tertiary.value.toLong()
    @JvmField val q: Long = ColorDarkTokens.TertiaryContainer.value.toLong()
}
