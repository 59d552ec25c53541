package app.feed

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

/** Draws a horizontal progress bar: a thin track line, the filled part and a position marker. */
class ProgressRingDrawer(
    val trackColor: Color,
    val progress: Float,
    val strokeWidth: Float,
    val segments: Int,
    val progressColor: Color,
    val shadow: Float,
    val shadowColor: Color,
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        val r = drawScope.size.height / 2f
        // Puts the 1px track at the vertical middle. For a height of 4px the line spans y 1.5 to
        // 2.5.
        val offset = Offset(0f, r - 0.5f)
        val size = Size(drawScope.size.width, 1f)

        // Track: a 1px line through the vertical middle
        drawScope.drawRect(
            color = trackColor,
            topLeft = offset,
            size = size,
        )

        val sweepDegrees = drawScope.size.width * progress
        // Filled length in pixels is width * progress / strokeWidth. For width 300, progress 0.5
        // and strokeWidth 2, this gives 75px.
        val segmentCount = sweepDegrees / strokeWidth

        // Filled part, at least 3.dp wide, with rounded corners
        if (segments > 0) {
            val segWidth = with(drawScope) { 3.dp.toPx() }
            // A fill shorter than 3.dp is drawn at 3.dp, so a progress of zero still shows a stub.
            val segLength = if (segmentCount < segWidth) segWidth else segmentCount
            val segSize = Size(segLength, drawScope.size.height)
            val radius = with(drawScope) { 1.5f.dp.toPx() }
            drawScope.drawRoundRect(
                color = progressColor,
                topLeft = Offset(0f, 0f),
                size = segSize,
                cornerRadius = CornerRadius(radius, radius),
            )
        }

        // Position marker: a 2.dp wide bar that sticks out 2.dp above and below
        if (shadow > 0f) {
            // The marker position also divides by strokeWidth. A strokeWidth of zero gives an
            // infinite or NaN position.
            val shadowArc = drawScope.size.width * shadow / strokeWidth
            val dotSize = with(drawScope) { 1.dp.toPx() }
            val topLeft = Offset(
                x = shadowArc.coerceIn(dotSize, drawScope.size.width - dotSize) - dotSize,
                y = -with(drawScope) { 2.dp.toPx() },
            )
            // The marker is the track height plus 4.dp and starts at -2.dp, so it extends beyond
            // the draw bounds.
            val dotSizeActual = Size(
                with(drawScope) { 2.dp.toPx() },
                with(drawScope) { 4.dp.toPx() } + drawScope.size.height,
            )
            drawScope.drawRect(
                color = shadowColor,
                topLeft = topLeft,
                size = dotSizeActual,
            )
        }
    }
}
