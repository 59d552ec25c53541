// PlaybackController.play(host.player, narration) as SuspendTaskLambda calls it: show the narration through the host's context.
package app.offline

import android.content.Context
import app.listen.Narration
import app.listen.PlaybackController

fun PlaybackController.Companion.play(player: Context, narration: Narration) = PlaybackController.showNarration(player, narration)
