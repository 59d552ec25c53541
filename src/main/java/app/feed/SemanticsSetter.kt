/*
 * Applies the live flag, then the label joined to standCount, so label "Stands" with count 3 gives
 * "Stands, 3".
 */
package app.feed

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class SemanticsSetter(
    private val live: Boolean,
    private val label: String,
    private val standCount: Int
) : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(receiver: SemanticsPropertyReceiver) {
        h2.t_2.i(receiver, live)
        h2.t_2.e(receiver, label + ", " + standCount)
    }
}
