// The app's merged click actions under the name ScreenContentLambda4 builds them by (actions.ActionLambda(kind)),
// written from that caller: kind 18 is UpdateReadyDialog's confirm button.
package actions

import app.data.UpdateState

class ActionLambda(private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // Take the ready update: the dialog shows while updateReady is true.
            18 -> UpdateState.updateReady.value = false
        }
    }
}
