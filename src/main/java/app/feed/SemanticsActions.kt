// SemanticsAction: R8's merged semantics blocks (SemanticsAction.kt holds their bodies as functions). Kind 2 describes a
// community voice (UiLambda's voice rows), kind 20 marks a heading (RouteContinuation's "In this story").
package app.feed

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading
import app.news.Voice

/** A voice's standing ("top", "rising" or none) under the name authorDescription reads. */
val Voice.badge: String get() = voice

class SemanticsAction(private val kind: Int, private val arg: Any? = null) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        when (kind) {
            2 -> authorDescription(arg as Voice).invoke(receiver)
            20 -> receiver.heading()
        }
    }
}
