package state

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Visits for the "since your last visit" marker. MainActivity keeps the times in the roax_visits
 * preferences and publishes here when the previous visit ended.
 */
object VisitTracker {
    // Replaceable clock in milliseconds.
    @Volatile
    var clock: () -> Long = { System.currentTimeMillis() }

    /** When the previous visit ended, or 0 when there was none. */
    val lastVisit = MutableStateFlow(0L)
}
