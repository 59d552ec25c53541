// R8 names of androidx.compose.ui.text that the decompiled code uses, joined to the real library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package j2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit

typealias i0 = TextStyle
typealias f_2 = AnnotatedString
typealias c_2 = AnnotatedString.Builder
typealias d_2 = AnnotatedString.Range<*>
typealias f0_2 = TextLayoutResult
typealias h0 = TextRange

/** Color from its packed bits (Color.value as a Long), or a Color as app code passes it. */
internal fun colorOf(bits: Any?): Color = if (bits is Color) bits else Color((bits as Long).toULong())

/** TextUnit from its packed form (TextUnit's own constructor), or a TextUnit as app code passes it. */
internal fun textUnitOf(packed: Any?): TextUnit = if (packed is TextUnit) packed else TextUnit(packed as Long)

/**
 * TextStyle's constructor as R8 left it: color, fontSize, fontWeight, fontFamily, letterSpacing,
 * textAlign, lineHeight and the default mask of the full constructor (bits 0, 1, 2, 5, 7, 15, 17).
 */
fun i0(
    color: Any, fontSize: Any, fontWeight: FontWeight?, fontFamily: FontFamily?,
    letterSpacing: Any, textAlign: Int, lineHeight: Any, default: Int,
): TextStyle = TextStyleR8.i0(color, fontSize, fontWeight, fontFamily, letterSpacing, textAlign, lineHeight, default)

/** SpanStyle's 14-argument constructor with its default mask. */
fun b0_2(
    color: Any, fontSize: Any, fontWeight: FontWeight?, fontStyle: androidx.compose.ui.text.font.FontStyle?,
    fontSynthesis: androidx.compose.ui.text.font.FontSynthesis?, fontFamily: FontFamily?, fontFeatureSettings: String?,
    letterSpacing: Any, baselineShift: androidx.compose.ui.text.style.BaselineShift?,
    textGeometricTransform: androidx.compose.ui.text.style.TextGeometricTransform?,
    localeList: androidx.compose.ui.text.intl.LocaleList?, background: Any, textDecoration: TextDecoration?,
    shadow: androidx.compose.ui.graphics.Shadow?, default: Int,
): SpanStyle = SpanStyle(
    color = if (default and 1 != 0) Color.Unspecified else colorOf(color),
    fontSize = if (default and 2 != 0) TextUnit.Unspecified else textUnitOf(fontSize),
    fontWeight = if (default and 4 != 0) null else fontWeight,
    fontStyle = if (default and 8 != 0) null else fontStyle,
    fontSynthesis = if (default and 16 != 0) null else fontSynthesis,
    fontFamily = if (default and 32 != 0) null else fontFamily,
    fontFeatureSettings = if (default and 64 != 0) null else fontFeatureSettings,
    letterSpacing = if (default and 128 != 0) TextUnit.Unspecified else textUnitOf(letterSpacing),
    baselineShift = if (default and 256 != 0) null else baselineShift,
    textGeometricTransform = if (default and 512 != 0) null else textGeometricTransform,
    localeList = if (default and 1024 != 0) null else localeList,
    background = if (default and 2048 != 0) Color.Unspecified else colorOf(background),
    textDecoration = if (default and 4096 != 0) null else textDecoration,
    shadow = if (default and 8192 != 0) null else shadow,
)

/** TextStyle's R8-shrunk constructor and copy$default, for Kotlin and Java callers. */
object TextStyleR8 {
    @JvmStatic fun i0(
        color: Any, fontSize: Any, fontWeight: FontWeight?, fontFamily: FontFamily?,
        letterSpacing: Any, textAlign: Int, lineHeight: Any, default: Int,
    ): TextStyle = TextStyle(
        color = if (default and 1 != 0) Color.Unspecified else colorOf(color),
        fontSize = if (default and 2 != 0) TextUnit.Unspecified else textUnitOf(fontSize),
        fontWeight = if (default and 4 != 0) null else fontWeight,
        fontFamily = if (default and 32 != 0) null else fontFamily,
        letterSpacing = if (default and 128 != 0) TextUnit.Unspecified else textUnitOf(letterSpacing),
        textAlign = if (default and (1 shl 15) != 0) TextAlign.Unspecified else TextAlign(textAlign),
        lineHeight = if (default and (1 shl 17) != 0) TextUnit.Unspecified else textUnitOf(lineHeight),
    )

    /**
     * TextStyle.copy$default as R8 left it: color, fontSize, fontWeight, fontFamily, letterSpacing,
     * textDecoration, lineHeight, lineHeightStyle (callers pass null for the three object ones) and
     * the default mask of the full copy (bits 0, 1, 2, 5, 7, 12, 17, 20).
     */
    @JvmStatic fun b(
        style: TextStyle, color: Any, fontSize: Any, fontWeight: FontWeight?, fontFamily: FontFamily?,
        letterSpacing: Any, textDecoration: TextDecoration?, lineHeight: Any, lineHeightStyle: LineHeightStyle?,
        default: Int,
    ): TextStyle = style.copy(
        color = if (default and 1 != 0) style.color else colorOf(color),
        fontSize = if (default and 2 != 0) style.fontSize else textUnitOf(fontSize),
        fontWeight = if (default and 4 != 0) style.fontWeight else fontWeight,
        fontFamily = if (default and 32 != 0) style.fontFamily else fontFamily,
        letterSpacing = if (default and 128 != 0) style.letterSpacing else textUnitOf(letterSpacing),
        textDecoration = if (default and (1 shl 12) != 0) style.textDecoration else textDecoration,
        lineHeight = if (default and (1 shl 17) != 0) style.lineHeight else textUnitOf(lineHeight),
        lineHeightStyle = if (default and (1 shl 20) != 0) style.lineHeightStyle else lineHeightStyle,
    )
}
