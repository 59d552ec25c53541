// The app status that VersionPollCoroutine reads before it applies a new home version: while paused, no update is applied.
package status

import kotlinx.coroutines.flow.MutableStateFlow

class StatusSnapshot(val paused: Boolean)

object StatusStore {
    val current = MutableStateFlow(StatusSnapshot(false))

    fun setPaused(paused: Boolean) {
        current.value = StatusSnapshot(paused)
    }
}
