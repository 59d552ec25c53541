// R8 names of androidx.compose.animation.core that the decompiled code uses, joined to the real library,
// and two R8 outlines in the same package.
package p

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.runtime.State

typealias b_2 = Animatable<Float, AnimationVector1D>
typealias k_2 = AnimationVector1D
typealias i0 = MutableTransitionState<Boolean>
/** Transition.TransitionAnimationState, handled as the State it is. */
typealias k1_2 = State<Float>

/** AnimationSpecKt: r = tween$default, q = spring$default; i = Animatable.animateTo$default. */
object c_2 {
    /** tween$default(durationMillis, delayMillis, easing, mask) */
    @JvmStatic fun <T> r(durationMillis: Int, delayMillis: Int, easing: Easing?, default: Int): TweenSpec<T> = tween(
        if (default and 1 != 0) 300 else durationMillis,
        if (default and 2 != 0) 0 else delayMillis,
        if (default and 4 != 0 || easing == null) FastOutSlowInEasing else easing,
    )

    /** spring$default(dampingRatio, stiffness, visibilityThreshold, mask) */
    @JvmStatic fun q(dampingRatio: Float, stiffness: Float, visibilityThreshold: Float, default: Int): SpringSpec<Float> = spring(
        if (default and 1 != 0) Spring.DampingRatioNoBouncy else dampingRatio,
        if (default and 2 != 0) Spring.StiffnessMedium else stiffness,
        if (default and 4 != 0) null else visibilityThreshold,
    )

    /** Animatable.animateTo$default(targetValue, animationSpec); the other arguments were the defaults. */
    @JvmStatic suspend fun i(animatable: Animatable<Float, AnimationVector1D>, targetValue: Float, animationSpec: AnimationSpec<Float>) {
        animatable.animateTo(targetValue, animationSpec)
    }
}

/** EasingKt: c = FastOutLinearInEasing. */
object x_2 {
    @JvmField val c: Easing = FastOutLinearInEasing
}

/** R8 outline of a data-class hashCode step: (acc + x.hashCode()) * multiplier. */
object f_2 {
    @JvmStatic fun a(x: Int, acc: Int, multiplier: Int): Int = (acc + Integer.hashCode(x)) * multiplier
}
