/*
 * Renders one frame of a badge reveal. The backdrop is cut into two oversized polygons along a
 * seam through (cx, cy) that climbs 0.3 per unit to the right, and the polygons slide apart in
 * opposite directions as split grows. Meanwhile the two badge halves rise, pulse in size and fade
 * out. The Animatable values are only read here, so the caller drives them; each badge half is
 * passed the same shift as its backdrop part.
 */
package app.feed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.unit.dp
import kotlin.math.PI
import kotlin.math.hypot
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Draws the backdrop split along a tilted seam whose two parts slide apart with [split],
 * then the two badge halves, which fade out as the split starts.
 */
internal fun DrawScope.BadgeDrawer(
    split: Animatable<Float, AnimationVector1D>,
    background: Color,
    rise: Animatable<Float, AnimationVector1D>,
    pulse: Animatable<Float, AnimationVector1D>,
    leftHalf: Path,
    rightHalf: Path,
) {
    val w = size.width
    val h = size.height
    val cx = w / 2f
    val cy = h * 0.46f
    // Reaches past every corner, so the shifted parts still cover the canvas.
    val reach = hypot(w, h)
    // sqrt(1.09) is the length of (1, -0.3), so dirX and dirY form the unit seam direction.
    val norm = sqrt(1.09f)
    val dirX = 1f / norm
    val dirY = -0.3f / norm
    val normalY = -1f / norm
    val progress = split.value
    val shift = 0.75f * reach * progress
    val top = Path()
    top.moveTo(-reach, -reach)
    val right = w + reach
    top.lineTo(right, -reach)
    // The seam's y at the far right edge; the sign flips at the far left edge, so the seam stays
    // straight across the canvas.
    val rightSeam = cy - (right - cx) * 0.3f
    top.lineTo(right, rightSeam)
    val leftSeam = cy - (-reach - cx) * 0.3f
    top.lineTo(-reach, leftSeam)
    top.close()
    val bottom = Path()
    bottom.moveTo(-reach, leftSeam)
    bottom.lineTo(right, rightSeam)
    val lower = reach + h
    bottom.lineTo(right, lower)
    bottom.lineTo(-reach, lower)
    bottom.close()
    // dirY doubles as the x part of the normal (-0.3, -1)/norm, so away is that normal plus 0.35
    // of the seam direction, about (0.05, -1.1)/norm: the top part moves almost straight up, the
    // bottom part down.
    val awayX = dirX * 0.35f + dirY
    val awayY = 0.35f * dirY + normalY
    val topShift = Offset(awayX * shift, awayY * shift)
    val bottomShift = Offset(-awayX * shift, -awayY * shift)
    // Before the split starts, one rectangle fills the canvas; the two paths are drawn only once
    // they move.
    if (progress == 0f) {
        drawRect(background)
    } else {
        translate(topShift.x, topShift.y) {
            drawPath(top, background)
        }
        translate(bottomShift.x, bottomShift.y) {
            drawPath(bottom, background)
        }
    }
    // The badge artwork is 741 x 692 units, drawn 112dp wide.
    val scale = 112.dp.toPx() / 741f
    val risen = rise.value
    // The badge sits 150dp lower at rise 0 and in place at rise 1.
    val drop = (1f - risen) * 150.dp.toPx()
    // As pulse goes from 0 to 1, sin rises and falls, making the badge up to 3.5% larger at pulse
    // 0.5.
    val badgeScale = (sin(pulse.value * PI.toFloat()) * 0.035f + 1f) * scale
    val left = cx - 741f * badgeScale / 2f
    val topY = cy - 692f * badgeScale / 2f
    // Alpha is 1 at split 0, 0.5 at 0.06, and 0 from 0.12 on, which also skips the badge halves.
    val alpha = (1f - progress / 0.12f).coerceIn(0f, 1f)
    // Full opacity is reached at rise 0.625, since 0.625 × 1.6 = 1.
    val fadeIn = risen * 1.6f
    val tint = Color.White.copy(alpha = (if (fadeIn > 1f) 1f else fadeIn) * alpha)
    if (alpha > 0f) {
        drawBadgeHalf(left, dirX, drop, topY, dirY, badgeScale, tint, leftHalf, -1f, topShift)
        drawBadgeHalf(left, dirX, drop, topY, dirY, badgeScale, tint, rightHalf, 1f, bottomShift)
    }
}
