// Names the reading tracker (j4.p0_2 kind 1) calls, joined to the app's classes that hold them: the signed-in account
// (SessionStore's token), the story (app.news.Story), the per-second reading count (JourneyStore.recordRead), and
// what the tracker is told about the story it is given.
package core

import android.content.Context
import app.news.JourneyStore
import app.news.SessionStore

typealias AccountStore = SessionStore

/** The signed-in account's token; null when signed out. */
fun SessionStore.currentAccount(): String? = getToken()

typealias Post = app.news.Story

typealias ReadingTracker = JourneyStore

/** One second of story [id] on screen (ten on one day make it read). */
fun JourneyStore.record(id: Int, log: Context, slug: String) = recordRead(id, log, slug)

/** skipTracking: the text shown is no story to count (a page of the site has no story id). */
class TrackingOptions(val skipTracking: Boolean)
