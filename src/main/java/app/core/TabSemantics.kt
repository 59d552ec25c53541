// The semantics of a community tab (ScreenContentLambda2 kind 2), written from its caller.
package app.core

import androidx.compose.runtime.MutableState
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.selected

/** A tab: role Tab, selected while [state] holds its [key]. */
class TabSemantics(private val key: String, private val kind: Int, private val state: MutableState<*>) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.role = Role.Tab
        receiver.selected = state.value == key
    }
}
