// drawBadgeHalf: BadgeDrawer's step that draws one half of the badge artwork, written from its two calls.
package app.feed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.scale
import androidx.compose.ui.graphics.drawscope.translate

/**
 * Draws [half] (artwork units, 741 x 692) scaled by [scale] with its top-left at ([left], [top] + [drop]),
 * moved by [shift] with the backdrop part it sits on. [dirX], [dirY] and [side] (-1 left, 1 right) say which
 * way along the seam this half lies; the artwork paths already hold their own side, so they only orient it.
 */
internal fun DrawScope.drawBadgeHalf(
    left: Float, dirX: Float, drop: Float, top: Float, dirY: Float, scale: Float,
    tint: Color, half: Path, side: Float, shift: Offset,
) {
    translate(left + shift.x, top + drop + shift.y) {
        scale(scale, scale, pivot = Offset.Zero) {
            drawPath(half, tint)
        }
    }
}
