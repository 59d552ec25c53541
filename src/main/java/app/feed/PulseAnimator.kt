/*
 * Runs one of three animations on a SweepHighlight, chosen by kind: 0 restarts the sweep, 1 fades
 * it out, and any other value keeps feeding snapshot changes to a state collector.
 */
package app.feed

import androidx.compose.animation.core.tween
import androidx.compose.runtime.snapshotFlow
import app.actions.StateCollector
import app.projects.ProjectSelectors

class PulseAnimator(private val host: SweepHighlight, private val kind: Int) {
    suspend fun run() {
        when (this.kind) {
            0 -> {
                // Restarts the sweep from zero at full opacity.
                val fraction = this.host.fraction
                this.host.alpha.snapTo(1.0f)
                fraction.snapTo(0.0f)
                fraction.animateTo(1.0f, tween(260, easing = PullRefresh.pullEasing))
            }

            1 -> {
                // Fades out after a short delay.
                this.host.alpha.animateTo(0.0f, tween(240, 60))
            }

            else -> {
                // This collection does not end on its own; it stops only when the coroutine is
                // cancelled.
                snapshotFlow(ProjectSelectors(7, this.host)).collect(StateCollector(7, this.host))
            }
        }
    }
}
