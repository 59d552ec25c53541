// Made-up names of androidx.compose.ui.semantics that the decompiled code uses, joined to the real library.
package semantics

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics

typealias PropertyReceiver = SemanticsPropertyReceiver

object SemanticsModifiers {
    /** semantics(modifier, mergeDescendants, properties). */
    @JvmStatic
    fun semantics(modifier: Modifier, mergeDescendants: Boolean, properties: Function1<*, *>): Modifier {
        @Suppress("UNCHECKED_CAST")
        return modifier.semantics(mergeDescendants, properties as SemanticsPropertyReceiver.() -> Unit)
    }
}

object Semantics {
    /** contentDescription = value. */
    @JvmStatic fun setDescription(receiver: SemanticsPropertyReceiver, value: String) { receiver.contentDescription = value }
}
