/*
 * Validates a tip form and either reports the first problem or starts sending. The error is set to
 * "message" for short text, to "ack" when the box is not ticked, and to null otherwise. The error
 * is always written to errorState. A non-null error is shown as a message; otherwise the loading
 * flag is raised and sendFormAfterDelay runs in scope.
 */
package app.feed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class TipSubmitAction(
    private val host: ScreenHost,
    private val scope: CoroutineScope,
    private val messageState: MutableState<String?>,
    private val tickedState: MutableState<Boolean>,
    private val errorState: MutableState<String?>,
    private val loadingState: MutableState<Boolean>,
    private val postId: Long,
    private val repository: z0.q_2<Any?>,
    private val tipState: MutableState<String>,
    private val confirmState: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        val h = messageState
        // Text is checked before the tick box. "  short  " trims to 5 characters, so it yields
        // "message" even if the box is ticked.
        var j = if ((h.value as String).trim().length < 10) {
                "message"
            } else {
                var k = tickedState.value
                if (!k) "ack" else null
            }
          // A valid form writes null here, which clears any earlier error.
          j.let { errorState.value = it }
        if(errorState.value != null) {
            var s = if (errorState.value == "ack") "Please tick the box to confirm."
            else "Please describe your tip."
            s.let { host.showMessage(it) }
        }else{
            var k = loadingState
            // Loading is set to true before the launch, so the UI shows it at once.
            k.value = true
            @Suppress("UNCHECKED_CAST")
            val files = repository as z0.q_2<java.io.File>
            scope.launch { sendFormAfterDelay(postId, files, host, h, tipState, confirmState, k) }
        }
    }
}
