// R8 names of androidx.compose.ui.text.font that the decompiled code uses, joined to the real library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package o2

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight

typealias r_2 = FontWeight
typealias i_2 = FontFamily
typealias l_2 = FontFamily
typealias n_2 = FontStyle
typealias o_2 = FontSynthesis
typealias j_2 = FontFamily.Resolver
/** TypefaceResult.Immutable (internal to ui-text): a resolved typeface that never changes. */
typealias c0_2 = androidx.compose.ui.text.font.TypefaceResult.Immutable

/**
 * FontWeight's static fields under their R8 names (W100..W900 come first as a..i, then the named
 * weights the app kept): j = Normal, k = Medium, l = SemiBold, m = Bold, n = ExtraBold.
 * Kotlin callers reach them as o2.r_2.j etc. through the FontWeight.Companion extensions in their
 * own package, which read these.
 */
object FontWeights {
    @JvmField val j: FontWeight = FontWeight.Normal
    @JvmField val k: FontWeight = FontWeight.Medium
    @JvmField val l: FontWeight = FontWeight.SemiBold
    @JvmField val m: FontWeight = FontWeight.Bold
    @JvmField val n: FontWeight = FontWeight.ExtraBold
}
