package app.feed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Counts [remaining] down by one each second and then calls [triggersRecomposition]. Nothing
 * happens without a [result], when [alreadyDone] is set, or while [doneReading] is true.
 */
suspend fun RefreshPollCoroutine(
    scope: CoroutineScope, result: JSONObject?, alreadyDone: Boolean,
    triggersRecomposition: () -> Unit, doneReading: MutableState<Boolean>,
    progress: Animatable<Float, AnimationVector1D>, remaining: MutableIntState
) {
    if (result == null || alreadyDone) return
    if (doneReading.value) return
    // Launched separately so the animation runs alongside the countdown loop instead of blocking
    // it.
    scope.launch { animateCountdown(progress, remaining) }
    // If remaining already is zero, the loop is skipped and the callback fires at once.
    while (remaining.intValue > 0) {
        delay(1000L)
        remaining.intValue = remaining.intValue - 1
    }
    // Reached only after a full countdown; cancellation during delay skips it.
    triggersRecomposition()
}
