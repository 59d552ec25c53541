// Made-up name of material3's Text (TextKt) that the decompiled code calls with an explicit composer, joined to the
// real library through the l0.k5_2 forwarder.
package app.ui.lambda

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration

object TextComponent {
    /** Text(text, modifier, color, fontSize, ..., style) with (composer, changed, changed1, default). */
    @JvmStatic fun Text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, letterSpacing: Long,
        textDecoration: TextDecoration?, lineHeight: Long, overflow: Int, softWrap: Boolean,
        maxLines: Int, minLines: Int, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = l0.k5_2.b(
        text, modifier, color, fontSize, letterSpacing, textDecoration, lineHeight, overflow, softWrap,
        maxLines, minLines, style, composer, changed, changed1, default,
    )
}
