// Whether a new version of the app is ready to apply: WhatsNewFeatures.UpdateReadyDialog shows while it is true.
package app.data

import kotlinx.coroutines.flow.MutableStateFlow

object UpdateState {
    val updateReady = MutableStateFlow(false)
}
