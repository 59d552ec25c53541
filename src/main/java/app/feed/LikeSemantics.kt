/*
 * Sets the like state on a semantics receiver: kind 2 writes stateDescription as "Liked" or "Not
 * liked", while kinds 0, 1 and every other value pass liked to h2.t_2.i.
 */
package app.feed

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.stateDescription

class LikeSemantics(val kind: Int, val liked: Boolean) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        when (kind) {
            0 -> h2.t_2.i(receiver, liked)
            1 -> h2.t_2.i(receiver, liked)
            2 -> {
                receiver.stateDescription = if (liked) "Liked" else "Not liked"
            }
            else -> h2.t_2.i(receiver, liked)
        }
    }
}
