// Lowered (composer-passing) call shapes of androidx.compose.material3 composables that decompiled code calls by
// their real names, forwarded to the real composables (through the l0 forwarders of the same R8 shapes).
package androidx.compose.material3

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration

/** Text as R8 left it (see l0.k5_2.b). */
fun Text(
    text: String, modifier: Modifier?, color: Any, fontSize: Any, letterSpacing: Any,
    textDecoration: TextDecoration?, lineHeight: Any, overflow: Int, softWrap: Boolean,
    maxLines: Int, minLines: Int, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, default: Int,
) = l0.k5_2.b(text, modifier, color, fontSize, letterSpacing, textDecoration, lineHeight, overflow, softWrap,
    maxLines, minLines, style, composer, changed, changed1, default)

/** Icon(imageVector, contentDescription, modifier, tint) lowered (see l0.x0_2.b). */
fun Icon(
    imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Any,
    composer: Composer, changed: Int, default: Int,
) = l0.x0_2.b(imageVector, contentDescription, modifier, tint, composer, changed, default)
