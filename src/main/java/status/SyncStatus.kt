// Sync progress that MainScreens reads: how many changes still wait to be sent.
package status

import kotlinx.coroutines.flow.MutableStateFlow

object SyncStatus {
    class State(val pendingCount: Int)

    val state = MutableStateFlow(State(0))
}
