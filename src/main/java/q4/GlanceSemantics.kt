// R8 names of androidx.glance.semantics (glance 1.1.1) that the decompiled code uses, joined to the real library.
package q4

import androidx.glance.GlanceModifier
import androidx.glance.semantics.SemanticsPropertyReceiver
import androidx.glance.semantics.contentDescription
import androidx.glance.semantics.semantics

typealias a_2 = SemanticsPropertyReceiver

object c_2 {
    /** GlanceModifier.semantics(properties). */
    @JvmStatic
    fun a(modifier: GlanceModifier, properties: Function1<*, *>): GlanceModifier {
        @Suppress("UNCHECKED_CAST")
        return modifier.semantics(properties as SemanticsPropertyReceiver.() -> Unit)
    }

    /** SemanticsPropertyReceiver.contentDescription = description. */
    @JvmStatic
    fun b(receiver: SemanticsPropertyReceiver, description: String) {
        receiver.contentDescription = description
    }
}
