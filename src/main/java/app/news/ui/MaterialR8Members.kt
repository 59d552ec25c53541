// R8 member names of Compose text types used in package app.news.ui, joined to the real library (Kotlin finds
// these extensions only in the caller's package).
package app.news.ui

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextDecoration

/** TextStyle.copy$default as R8 left it (see j2.TextStyleR8.b). */
internal fun TextStyle.Companion.b(
    style: TextStyle, color: Long, fontSize: Long, fontWeight: FontWeight?, fontFamily: FontFamily?,
    letterSpacing: Long, textDecoration: TextDecoration?, lineHeight: Long, lineHeightStyle: LineHeightStyle?, default: Int,
): TextStyle = j2.TextStyleR8.b(style, color, fontSize, fontWeight, fontFamily, letterSpacing, textDecoration, lineHeight, lineHeightStyle, default)
