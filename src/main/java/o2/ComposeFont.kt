// R8 names of androidx.compose.ui.text.font that the decompiled code uses, joined to the real library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package o2

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis

typealias i_2 = FontFamily
typealias l_2 = FontFamily
typealias n_2 = FontStyle
typealias o_2 = FontSynthesis
typealias j_2 = FontFamily.Resolver
/** TypefaceResult.Immutable (internal to ui-text): a resolved typeface that never changes. */
typealias c0_2 = androidx.compose.ui.text.font.TypefaceResult.Immutable
