/*
 * Draws a horizontal progress bar as a DrawScope callback: a rounded track across the whole canvas
 * in dotColor, then a rounded accentColor segment from the left edge whose width is the progress
 * fraction of the canvas width.
 */
package app.feed

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.news.Badge

internal class CanvasCirclesDrawer(
    private val dotColor: Color,
    private val accentColor: Color,
    private val layout: Badge
) : ((DrawScope) -> Unit) {
    override fun invoke(drawScope: DrawScope) {
        val canvasSize = drawScope.size
        val radius = CornerRadius(2f, 2f)
        drawScope.drawRoundRect(dotColor, Offset.Zero, canvasSize, radius)
        // Filled part of the bar, proportional to the progress
        val filledWidth = Size(drawScope.size.width * layout.progress, drawScope.size.height)
        drawScope.drawRoundRect(accentColor, Offset.Zero, filledWidth, radius)
    }
}
