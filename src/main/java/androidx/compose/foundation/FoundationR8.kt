// The R8-merged class androidx.compose.foundation.a_2 (BackgroundKt + ClickableKt + HoverableKt) under the names
// the decompiled code calls, joined to the real library. The first-commit a_2.java is a decompiled copy of the
// same library code written against R8-shrunk internals, so it stays out of the build.
package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.Role

object a_2 {
    /** background(color, shape) */
    @JvmStatic fun b(modifier: Modifier, color: Any, shape: Shape): Modifier = modifier.background(j2.colorOf(color), shape)

    /** clickable$default(enabled, onClickLabel, role, onClick, mask) */
    @JvmStatic fun f(modifier: Modifier, enabled: Boolean, onClickLabel: String?, role: Role?, onClick: () -> Unit, default: Int): Modifier =
        modifier.clickable(
            enabled = if (default and 1 != 0) true else enabled,
            onClickLabel = if (default and 2 != 0) null else onClickLabel,
            role = if (default and 4 != 0) null else role,
            onClick = onClick,
        )
}
