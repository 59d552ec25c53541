// The app's R8-merged runnable `d0_2` (its only use: kind 11 in PlaybackController.runWithController), not a lifecycle
// class: once the MediaController future completes, the controller becomes PlaybackController.controller, its player
// state is published on every change, and the callback that waited for the connection runs.
package androidx.lifecycle

import androidx.media3.common.Player
import androidx.media3.session.MediaController
import app.listen.PlaybackController
import java.util.concurrent.Future

class d0_2(private val kind: Int, private val target: Any?) : Runnable {
    override fun run() {
        // A refused or failed connection completes the future with an error: nothing to run then.
        val controller = try { (target as Future<*>).get() as MediaController } catch (_: Exception) { return }
        PlaybackController.controller = controller
        controller.addListener(object : Player.Listener {
            override fun onEvents(player: Player, events: Player.Events) = PlaybackController.updateState(player)
        })
        PlaybackController.updateState(controller)
        @Suppress("UNCHECKED_CAST")
        val pending = PlaybackController.listenCallback as (MediaController) -> Any?
        PlaybackController.listenCallback = { _: Any? -> Unit }
        pending(controller)
    }
}
