// The app's own names that androidx.lifecycle.l0_2 takes from package ui, joined to the app classes that do the job.
package ui

import app.feed.ContinueStore
import app.feed.StoryComponents
import app.feed.signOutCoroutine
import store.SettingsStore

/** The screen host (h6.l_2, ActionLambda and DeferredAction2 hand l0_2 an AppNavigator). */
typealias AppState = app.feed.AppNavigator
/** The re-authentication prompt: StoryLoader (its state parks the action, onError takes failures). */
typealias AuthPrompt = app.feed.StoryLoader
typealias AppAction = app.feed.NavigationActions
/** Thrown to stop on purpose; nothing is reported (as UiCallback treats it). */
typealias AbortException = app.feed.CancelledException

object ErrorText {
    fun of(e: Throwable): String = StoryComponents.errorMessage(e)
}

/** The front page reloads on the app-wide refresh tick (as AppNavigator.refreshContent bumps it). */
object FrontPage {
    fun refresh() { SettingsStore.refreshTick.value = SettingsStore.refreshTick.value + 1 }
}

/** SignOutCoroutine's bodies by kind (3: the continue-reading offer, fetched again); the offer is the result. */
class AppTask(val kind: Int, val host: AppState, unused: Any?) : suspend (Any?) -> Any? {
    override suspend fun invoke(scope: Any?): Any? {
        signOutCoroutine(kind, host)
        return ContinueStore.continueState.value
    }
}
