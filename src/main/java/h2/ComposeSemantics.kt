// R8 names of androidx.compose.ui.semantics that the decompiled code uses, joined to the real library.
package h2

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics

typealias k_2 = SemanticsPropertyReceiver

/** SemanticsModifierKt: a = semantics(modifier, mergeDescendants, properties). */
object m_2 {
    @JvmStatic
    fun a(modifier: Modifier, mergeDescendants: Boolean, properties: Function1<*, *>): Modifier {
        @Suppress("UNCHECKED_CAST")
        return modifier.semantics(mergeDescendants, properties as SemanticsPropertyReceiver.() -> Unit)
    }
}

/**
 * SemanticsPropertiesKt: d = heading(), e = contentDescription = value, i = selected = value,
 * f = liveRegion = Polite (the setter with its only argument, LiveRegionMode.Polite, folded in by R8;
 * the app's readable code sets liveRegion only to Polite).
 */
object t_2 {
    @JvmStatic fun d(receiver: SemanticsPropertyReceiver) = receiver.heading()
    @JvmStatic fun e(receiver: SemanticsPropertyReceiver, value: String) { receiver.contentDescription = value }
    @JvmStatic fun f(receiver: SemanticsPropertyReceiver) { receiver.liveRegion = LiveRegionMode.Polite }
    @JvmStatic fun i(receiver: SemanticsPropertyReceiver, value: Boolean) { receiver.selected = value }
}

/** SemanticsProperties keys: b = StateDescription. */
object r_2 {
    @JvmField val b: SemanticsPropertyKey<String> = SemanticsProperties.StateDescription
}

/** SemanticsPropertyKey.setValue(receiver, property, value) with the unused property dropped. */
fun <T> SemanticsPropertyKey<T>.a(receiver: SemanticsPropertyReceiver, value: T) = receiver.set(this, value)

/** Role(value) (the constructor is private): 0 Button, 1 Checkbox, 2 Switch, 3 RadioButton, 4 Tab, 5 Image, 6 DropdownList. */
fun h_2(value: Int): Role = when (value) {
    0 -> Role.Button
    1 -> Role.Checkbox
    2 -> Role.Switch
    3 -> Role.RadioButton
    4 -> Role.Tab
    5 -> Role.Image
    6 -> Role.DropdownList
    else -> throw IllegalArgumentException("Role $value")
}
