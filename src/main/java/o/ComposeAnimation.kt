// R8 names of androidx.compose.animation that the decompiled code uses, joined to the real library.
@file:Suppress("UNCHECKED_CAST")
@file:OptIn(androidx.compose.animation.ExperimentalSharedTransitionApi::class)

package o

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.SharedTransitionLayout
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.IntOffset

/**
 * g_2, k_2 and z0_2 are the library scope types under short names, so values pass between them and
 * library code with no conversion; k_2 keeps the state type parameter S of
 * AnimatedContentTransitionScope.
 */
typealias g_2 = AnimatedContentScope
typealias k_2<S> = AnimatedContentTransitionScope<S>
typealias z0_2 = SharedTransitionScope

/** EnterExitTransitionKt: b = fadeIn, c = fadeOut, e = slideInHorizontally, f = slideOutHorizontally. */
object b0_2 {
    /** fadeIn$default(animationSpec, mask); R8 dropped initialAlpha (always the default 0). */
    @JvmStatic fun b(animationSpec: FiniteAnimationSpec<Float>?, default: Int): EnterTransition =
        if (default and 1 != 0 || animationSpec == null) fadeIn() else fadeIn(animationSpec)

    /** fadeOut$default(animationSpec, mask); R8 dropped targetAlpha (always the default 0). */
    @JvmStatic fun c(animationSpec: FiniteAnimationSpec<Float>?, default: Int): ExitTransition =
        if (default and 1 != 0 || animationSpec == null) fadeOut() else fadeOut(animationSpec)

    /**
     * Unlike b and c, e and f read no mask, so both arguments must be given. initialOffsetX
     * receives the full width in pixels and returns the starting x offset; for example, { it }
     * starts the content one full width to the right.
     */
    @JvmStatic fun e(animationSpec: FiniteAnimationSpec<IntOffset>, initialOffsetX: (Int) -> Int): EnterTransition =
        slideInHorizontally(animationSpec, initialOffsetX)

    /**
     * targetOffsetX likewise maps the full width to the final x offset; for example, { -it } ends
     * the slide one full width to the left.
     */
    @JvmStatic fun f(animationSpec: FiniteAnimationSpec<IntOffset>, targetOffsetX: (Int) -> Int): ExitTransition =
        slideOutHorizontally(animationSpec, targetOffsetX)
}

/** SharedTransitionScopeKt: a = SharedTransitionLayout(modifier, content). */
object b1_2 {
    /**
     * changed is not read. A null modifier falls back to Modifier. content must be a composable
     * lambda with SharedTransitionScope as its receiver, or the cast fails when the layout calls
     * it.
     */
    @JvmStatic fun a(modifier: Modifier?, content: Any, composer: Composer, changed: Int) {
        // At run time a composable lambda is a two-argument function of composer and changed
        // flags. Invoking it with the caller's composer places SharedTransitionLayout in the
        // caller's composition, and it always passes 1 as changed.
        val block: @Composable () -> Unit = {
            SharedTransitionLayout(modifier ?: Modifier, content as @Composable SharedTransitionScope.() -> Unit)
        }
        (block as (Composer, Int) -> Unit)(composer, 1)
    }
}

/** SingleValueAnimationKt: a = animateColorAsState(targetValue, animationSpec, finishedListener); R8 dropped label. */
object c1_2 {
    /**
     * Mask bit 2 replaces animationSpec with spring() and bit 8 drops finishedListener. Bits 1 and
     * 4 are not read, so targetValue is always used. For example, default 10 (8 + 2) gives
     * spring() and no listener.
     */
    @JvmStatic fun a(
        targetValue: Any, animationSpec: AnimationSpec<Color>?, finishedListener: ((Color) -> Unit)?,
        composer: Composer, changed: Int, default: Int,
    ): State<Color> {
        val block: @Composable () -> State<Color> = {
            animateColorAsState(
                j2.colorOf(targetValue),
                if (default and 2 != 0 || animationSpec == null) spring() else animationSpec,
                finishedListener = if (default and 8 != 0) null else finishedListener,
            )
        }
        // Unlike the other wrappers in this file, this one passes the caller's changed value on to
        // the block.
        return (block as (Composer, Int) -> State<Color>)(composer, changed)
    }
}
