// ProjectSelectors: the app's R8-merged snapshot readers (snapshotFlow blocks), written from PulseAnimator kind 2.
package app.projects

import app.feed.SweepHighlight

/** Kind 7: the sweep highlight's current opacity, so a collector hears each change of it. */
class ProjectSelectors(private val kind: Int, private val target: Any?) : () -> Any? {
    override fun invoke(): Any? = (target as SweepHighlight).alpha.value
}
