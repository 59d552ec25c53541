// androidx.glance.semantics (glance 1.1.1) under the readable names of the decompiled UiLambda, joined to the real
// library.
package widgets

import androidx.glance.semantics.SemanticsPropertyReceiver
import androidx.glance.semantics.contentDescription

typealias WidgetSemantics = SemanticsPropertyReceiver

object WidgetDescriptions {
    /** SemanticsPropertyReceiver.contentDescription = description. */
    @JvmStatic
    fun set(receiver: SemanticsPropertyReceiver, description: String) {
        receiver.contentDescription = description
    }
}
