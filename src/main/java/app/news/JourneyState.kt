// Reading-journey state the app publishes: the ids read past the threshold, and the journey summary.
package app.news

import app.journey.JourneyProgress
import kotlinx.coroutines.flow.MutableStateFlow

/** Story ids that JourneyStore.recordRead has counted as read (ten ticks on one day). */
object ReadingState {
    val readIds = MutableStateFlow<Set<Int>>(emptySet())
}

/** The published journey; SessionStore resets it to EMPTY on sign-out. */
object JourneyState {
    val flow = MutableStateFlow(JourneyProgress.EMPTY)
}
