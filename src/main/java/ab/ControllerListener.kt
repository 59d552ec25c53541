// The app's R8-merged listener `o_2` (its only use: kind 11, PlaybackController's MediaController.Listener), not a
// glance class: when the session goes away the controller is dropped, so the next command connects again.
package ab

import androidx.media3.session.MediaController
import app.listen.PlaybackController

class o_2(private val kind: Int) : MediaController.Listener {
    override fun onDisconnected(controller: MediaController) {
        if (PlaybackController.controller === controller) PlaybackController.controller = null
    }
}
