// The launchable form of signOutCoroutine (R8 lambda class: kind, host, continuation), as NavigationActions and ScheduleThunk launch it.
package app.feed

import kotlinx.coroutines.CoroutineScope

/** Runs signOutCoroutine's body for [kind] (0 sign out, 1 notices, 2 sync surfaces, 3 and others the continue offer). */
class SignOutCoroutine(private val kind: Int, private val host: AppNavigator, unused: kotlin.coroutines.Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = signOutCoroutine(kind, host)
}
