// The app's R8-merged click lambda that ReportMenuContent builds (kind 14: the note menu's "Report" item).
package callbacks

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.feed.AppNavigator

class ReportHelper(val navigator: Any?, val menu: Any?, val signedIn: Any?, val dialog: Any?, val kind: Int) : () -> Unit {
    /** Closes the menu; signed-out readers go to sign in, others get the report dialog. */
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (menu as MutableState<Any?>).value = false
        if ((signedIn as State<*>).value == true) (dialog as MutableState<Any?>).value = true
        else (navigator as AppNavigator).navigateToSignIn()
    }
}
