// Made-up names of androidx.compose.ui.draw (AlphaKt) and androidx.compose.ui.node (DrawModifierNode.invalidateDraw) that the
// decompiled code uses, joined to the real library.
package drawing

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.invalidateDraw

object AlphaModifiers {
    @JvmStatic fun alpha(modifier: Modifier, alpha: Float): Modifier = modifier.alpha(alpha)
}

object ScrollInvalidator {
    /** DrawModifierNode.invalidateDraw(). */
    @JvmStatic fun invalidate(node: Any) = (node as DrawModifierNode).invalidateDraw()
}
