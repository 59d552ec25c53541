/*
 * A draw modifier node that lays a faint accent-coloured fill over its content while pressed. On
 * attach it starts two coroutines in the node's scope: one fades alpha to 1 on press and back to 0
 * on release or cancel, and the other loops offsetFraction from 0 to 1 without end. draw paints
 * the content first. Then, only while alpha is above zero, it fills from the left side up to a
 * slanted edge that moves with offsetFraction.
 */
package app.feed

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.node.DrawModifierNode
import kotlinx.coroutines.launch

class SweepHighlight(val source: InteractionSource) : Modifier.Node(), DrawModifierNode {
	val offsetFraction = Animatable(0f)
	val alpha = Animatable(0f)

	override fun onAttach() {
		coroutineScope.launch {
			source.interactions.collect { interaction ->
				when (interaction) {
					is PressInteraction.Press -> alpha.animateTo(1f)
					is PressInteraction.Release, is PressInteraction.Cancel -> alpha.animateTo(0f)
				}
			}
		}
		coroutineScope.launch {
			while (true) {
				offsetFraction.snapTo(0f)
				offsetFraction.animateTo(1f)
			}
		}
	}

	override fun ContentDrawScope.draw() {
		drawContent()
		val currentAlpha = alpha.value
		if (currentAlpha <= 0f) return
		val canvasWidth = size.width
		val canvasHeight = size.height
		val stripWidth = canvasHeight * 0.36f
		// For a 200 by 50 box, stripWidth is 18 and sweepOffset runs from 0 to 218, so at the end
		// of each sweep the slanted edge's lower corner reaches 200 and the fill covers the full
		// width.
		val sweepOffset = offsetFraction.value * (canvasWidth + stripWidth)
		val highlightPath = Path().apply {
			moveTo(-stripWidth, canvasHeight)
			lineTo(sweepOffset - stripWidth, canvasHeight)
			lineTo(sweepOffset, 0f)
			lineTo(0f, 0f)
			lineTo(-stripWidth, canvasHeight)
			close()
		}
		val highlightColor = accentColor()
		// The base tint is 0.10 in dark theme and 0.06 in light theme, scaled by the current press
		// alpha.
		val baseTint = if (isDarkTheme()) 0.10f else 0.06f
		drawPath(highlightPath, highlightColor.copy(alpha = baseTint * currentAlpha))
	}
}
