/*
 * Applies an Animatable's current value to a graphics layer as scale, and for kind 0 also as
 * alpha. Kinds 1 and 2 set both scales to the raw value.
 */
package app.feed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.graphics.GraphicsLayerScope

class ScaleLayerBlock(
  private val animatable: Animatable<Float, AnimationVector1D>,
  private val kind: Int
) : Function1<GraphicsLayerScope, Unit> {
  public override fun invoke(graphicsLayer: GraphicsLayerScope) {
    when (kind) {
      0 -> {
        // Shrinks from 1.25 while fading in as the animation advances.
        val scale: Float = 1.25f - animatable.value * 0.4f
        // At value 0 the scale is 1.25 with alpha 0; at value 0.5 it is 1.05; at value 1 it is
        // 0.85 with alpha 1.
        graphicsLayer.scaleX = scale
        graphicsLayer.scaleY = scale
        graphicsLayer.alpha = animatable.value
      }
      1 -> {
        graphicsLayer.scaleX = animatable.value
        graphicsLayer.scaleY = animatable.value
      }
      else -> {
        graphicsLayer.scaleX = animatable.value
        graphicsLayer.scaleY = animatable.value
      }
    }
  }
}
