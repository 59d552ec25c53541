/*
 * Applies a fixed speed to a controller: it wraps the speed in s0_2 and passes it to c.B, but when
 * c.d() is false it only logs and returns.
 */
package app.listen

import app.player.s0_2
import e5.c
import e5.v
import e5.z_2

class PlaybackSpeedSetter(val speed: Float) : Function1<z_2, Unit> {
    override fun invoke(controller: z_2) {
        val speed = s0_2(
            speed
        )
        controller.v()
        val impl = controller.c
        if (!impl.d()) {
            c5.b_2.n(
                "MediaController",
                "The controller is not connected. Ignoring setPlaybackParameters()."
            )
            return
        }
        impl.B(speed)
    }
}
