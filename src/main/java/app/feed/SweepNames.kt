// Names that PulseAnimator (the sweep highlight's coroutine bodies) uses: SweepHighlight.offsetFraction and PullRefresh.kt's easing.
package app.feed

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.Easing

/** How far the sweep has run across the item, 0 to 1. */
val SweepHighlight.fraction: Animatable<Float, AnimationVector1D> get() = offsetFraction

/** PullRefresh.kt's top-level values under the file's name. */
object PullRefresh {
    val pullEasing: Easing get() = app.feed.pullEasing
}
