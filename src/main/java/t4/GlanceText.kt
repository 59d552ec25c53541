// R8 names of androidx.glance.text (glance 1.1.1) that the decompiled code uses, joined to the real library.
package t4

import androidx.compose.ui.unit.TextUnit
import androidx.glance.text.FontWeight
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider

/**
 * The boxed FontWeight that TextStyle takes. R8 propagated the one value the app boxes into the constructor,
 * dropping its argument; the widgets' kicker and headline text takes FontWeight.Bold.
 */
fun b_2(): FontWeight = FontWeight.Bold

/**
 * TextStyle(color, fontSize, fontWeight, fontStyle, textAlign, textDecoration, fontFamily) with its default mask;
 * R8 dropped the last four parameters (always defaulted: mask bits 8 to 64). Mask bit 4 defaults fontWeight (null).
 */
fun f_2(color: ColorProvider, fontSize: TextUnit?, fontWeight: FontWeight?, mask: Int): TextStyle =
    TextStyle(color = color, fontSize = fontSize, fontWeight = if (mask and 4 != 0) null else fontWeight)
