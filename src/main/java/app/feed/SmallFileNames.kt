// Names that small app.feed files use, joined to existing code or written from their one call site
// (AccountSectionContent, NoIndicationFactory, WpmAdjustCoroutine, LayoutDefaults, RefreshPollCoroutine).
package app.feed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.glance.unit.ColorProvider
import app.widget.ui.WidgetSupport

/** The widgets' muted text colour (WidgetColors.muted): WidgetSupport.liveColors. */
val WidgetSupport.mutedTextColor: ColorProvider get() = WidgetSupport.liveColors

/** NoIndicationFactory's node: it draws no press or hover indication for [interactionSource]. */
class InteractionIndicationNode(val interactionSource: InteractionSource) : Modifier.Node()

/** WpmAdjustCoroutine's reading-seconds counter (app.state's name for MutableIntState). */
typealias CounterState = app.state.CounterState

/** The counter's current value. */
fun CounterState.count(): Int = intValue

/**
 * AdaptiveLayout's BoxWithConstraints body: the content, centred in a fixed-width column from
 * LayoutDefaults.widthMedium up (BoxWithConstraintsContent with narrow false).
 */
internal class AdaptiveLayoutContent(private val navigator: AppNavigator, private val kind: Int, private val content: @Composable () -> Unit) {
    @Composable
    operator fun invoke(scope: BoxWithConstraintsScope) {
        with(BoxWithConstraintsContent(false, content)) { scope.Render() }
    }
}

/** Fills [progress] from its value to 1 linearly over the [remaining] seconds of the countdown. */
suspend fun animateCountdown(progress: Animatable<Float, AnimationVector1D>, remaining: MutableIntState) {
    progress.animateTo(1f, tween(durationMillis = remaining.intValue * 1000, easing = LinearEasing))
}
