package app.feed

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animate
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.FloatState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableFloatState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Scrolls to [position] (scaled by the screen density) plus the [mark] offset, less 90dp,
 * never below zero.
 */
internal suspend fun LazyListState.ScrollAnimation(
    position: Float, density: Density, mark: FloatState,
) {
    // Example: density 2, position 100, mark 30 and 90dp = 180px give 200 + 30 − 180 = 50. toInt
    // truncates toward zero.
    val target = (density.density * position + mark.floatValue - with(density) { 90.dp.toPx() }).toInt()
    animateScrollToItem(0, if (target < 0) 0 else target)
}

/** Scrolls by [distance] pixels along [spec], passing each animation step's delta to the scroll. */
internal suspend fun ScrollableState.animateScroll(distance: Float, spec: AnimationSpec<Float>) {
    // previous holds the total scrolled so far, so each frame asks only for the remaining
    // difference.
    var previous = 0f
    scroll {
        animate(0f, distance, animationSpec = spec) { value, _ ->
            previous += scrollBy(value - previous)
        }
    }
}

/**
 * Scrolls the story column to a page position the web view reported (CSS px, as FloatValueCallback and
 * WebBridgeHandler's "scroll" pass it): scaled by the density, plus [progress] (the web view's offset in the
 * column), less 90dp, never below zero, as ScrollAnimation computes it.
 */
fun launchScrollAnimation(scope: CoroutineScope, scrollState: ScrollState, density: Density, progress: MutableFloatState, target: Float) {
    scope.launch {
        val y = (density.density * target + progress.floatValue - with(density) { 90.dp.toPx() }).toInt()
        scrollState.animateScrollTo(if (y < 0) 0 else y)
    }
}
