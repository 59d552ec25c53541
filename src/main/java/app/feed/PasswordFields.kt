/*
 * Builds password entry fields bound to caller-owned states, with the current-password field shown
 * only when asked for. It also builds a snackbar host whose bottom padding depends on the route.
 */
package app.feed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun PasswordFields(state: MutableState<String>, new: MutableState<String>, showCurrent: Boolean) {
    Column(Modifier) {
        if (showCurrent) {
            // Each keystroke writes straight into the caller's state, so the caller always reads
            // the latest text.
            labeledTextField(value = state.value, onValueChange = { state.value = it }, label = "Current password", isPassword = true)
            Spacer(Modifier.height(6.dp))
        }
        labeledTextField(value = new.value, onValueChange = { new.value = it }, label = "New password (10+ characters)", isPassword = true)
    }
}

/** Snackbar host that pads for the navigation bar unless [route] is one of the tab entries or the insets are already handled. */
@Composable
fun FeedSnackbarHost(hostState: SnackbarHostState, route: String, insetsHandled: Boolean) {
    // Only the first element of each tab entry is compared with the route.
    val listed = tabEntries.any { it.first == route }
    // Padding applies only when the route matches no tab entry and the insets are not yet handled;
    // for example, a route that is not a tab, with insets unhandled, gets navigation bar padding.
    SnackbarHost(hostState, if (!listed && !insetsHandled) Modifier.navigationBarsPadding() else Modifier) { Snackbar(it) }
}
