// The name OnboardingAction (the sign-in screen's reset link) uses for AppScreens.submitEmail.
package app.feed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/** Runs [block] under [busy] unless an action runs; a failure leaves its message in [error]. */
fun AppScreens.runAuthAction(scope: CoroutineScope, busy: MutableState<*>, error: MutableState<*>, method: String, block: Any) =
    submitEmail(scope, busy, error, method, block)

/** navigateReplace for a Java action (NavigationActions is a raw Function0): runs it. */
fun AppNavigator.navigateReplace(action: Function0<*>) {
    action()
}
