package app.feed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.news.ApiClient
import app.ui.ScreenRefresher

/**
 * Confirm action of the turn-off dialogs. Mode 0 turns off two-step sign-in with the entered code,
 * any other mode cancels the subscription with the entered reason. On success the dialog closes,
 * the screen is refreshed and the result is shown; on failure the error message is shown.
 */
suspend fun SubscriptionCancelCoroutine(
    mode: Int, refresher: ScreenRefresher, messages: MessageBar,
    input: State<String>, showDialog: MutableState<Boolean>
) {
    if (mode == 0) {
        try {
            // The code is trimmed, while the cancel reason below is sent as typed.
            ApiClient.postForm(
                "roax/v1/security/2fa/disable",
                mapOf("code" to input.value.trim())
            )
            // The dialog closes only after the call returns; on failure it stays open so the input
            // can be retried.
            showDialog.value = false; refresher.refresh(); messages.show("Two-step turned off")
        } catch (e: Exception) {
            messages.show(ScreenComponents.errorMessage(e))
        }
    } else {
        try {
            ApiClient.postForm(
                "roax/v1/billing/cancel",
                mapOf("reason" to input.value)
            )
            showDialog.value = false; refresher.refresh()
            messages.show("Your subscription will end at the end of this period.")
        } catch (e: Exception) {
            messages.show(ScreenComponents.errorMessage(e))
        }
    }
}
