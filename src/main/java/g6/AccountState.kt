// A screen's loaded data and its reload (R8's g6.i_2: f = state, g = the reload, h = the refreshing flag),
// the one class that the account, security, article and sheet screens hand around as AccountState.
package g6

import androidx.compose.runtime.State

class AccountState(
    /** The load state the screen shows (a LoadState). */
    @JvmField val state: Any?,
    /** Loads the data again. */
    @JvmField val onAction: () -> Unit,
    /** True while a reload runs; null counts as not refreshing. */
    @JvmField val flagState: State<Boolean>?,
) {
    val callback: () -> Unit get() = onAction
    fun refresh() = onAction()
    fun onSaved() = onAction()
}
