// The community screens' small models (app.model) under the names their callers import, handed on to the existing app code.
package app.model

import app.news.SessionStore
import kotlinx.coroutines.flow.StateFlow

/** Where the community feed's first page stands. */
enum class FeedLoadStatus { Idle, Loading, Loaded, Failed }

/** Whether someone is signed in, as a flow (the session store's flag). */
object AuthState {
    val signedIn: StateFlow<Boolean> get() = SessionStore.sessionActiveState
}

/** "5m", "2h", a date ... for an ISO time; "" when it can't be read (RelativeTime.format). */
fun formatRelativeTime(iso: String): String = app.feed.RelativeTime.format(iso)
