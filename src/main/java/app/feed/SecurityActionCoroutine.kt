/*
 * Sends a password change or enables two-factor sign-in, then reports the outcome through the
 * navigator and AccountState.onSaved. SecurityActionCoroutine holds three state slots whose
 * meaning depends on the constructor used. The primary constructor treats them as the two-factor
 * code, the pending setup and the recovery codes. The secondary constructor sets savesPassword,
 * and the same slots then hold the current password, the new password and the dialog's open flag.
 * invoke casts the slots to match the chosen call, and savePassword calls the password path
 * directly with typed states.
 */
package app.feed

import androidx.compose.runtime.MutableState
import g6.AccountState
import app.news.ApiClient
import org.json.JSONObject

private suspend fun changePassword(
    state: AccountState,
    navigator: AppNavigator,
    currentPassword: MutableState<String>,
    newPassword: MutableState<String>,
    saving: MutableState<Boolean>,
) {
    try {
        ApiClient.postForm(
            "roax/v1/security/password",
            mapOf("current" to currentPassword.value, "new" to newPassword.value),
        )
        // The caller passes the dialog's open flag as saving, so setting it false closes the
        // dialog, and only after the server accepts the change.
        saving.value = false
        navigator.showMessage("Password saved. Other devices were signed out.")
        state.onSaved()
    } catch (e: Exception) {
        navigator.showMessage(errorMessage(e))
    }
}

private suspend fun enableTwoFactor(
    state: AccountState,
    navigator: AppNavigator,
    code: MutableState<String>,
    pending: MutableState<JSONObject?>,
    recoveryCodes: MutableState<List<String>?>,
) {
    try {
        val result = ApiClient.postForm("roax/v1/security/2fa/enable", mapOf("code" to code.value))
        // Clearing the pending setup happens only on success. On failure it stays, so the user can
        // enter another code.
        pending.value = null
        // Each entry of the "recovery" array is read as a string. A missing array stores null
        // rather than an empty list.
        recoveryCodes.value = result.optJSONArray("recovery")?.let { array -> (0 until array.length()).map { array.optString(it) } }
        state.onSaved()
    } catch (e: Exception) {
        navigator.showMessage(errorMessage(e))
    }
}

/** The turn-on dialog's confirm, as ActionLambda variant 0 launches it: sends the code, then shows the recovery codes. */
@Suppress("UNCHECKED_CAST")
class SecurityActionCoroutine(
    val state: AccountState, val navigator: AppNavigator, val code: MutableState<*>, val pending: MutableState<*>, val recoveryCodes: MutableState<*>,
    unused: Any?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * This is false for the two-factor constructor. The secondary constructor sets it after
     * delegating to the primary one.
     */
    private var savesPassword = false

    /** The password dialog's save, as SubscribeAction launches it (navigator first): current and new password, then the dialog's open flag. */
    constructor(navigator: AppNavigator, state: AccountState, current: MutableState<*>, new: MutableState<*>, open: MutableState<*>, unused: Any?) :
        this(state, navigator, current, new, open, unused) { savesPassword = true }

    /**
     * The casts follow the constructor's slot order. In password mode, pending holds the new
     * password and recoveryCodes holds the dialog's Boolean open flag.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = if (savesPassword) changePassword(
        state, navigator, code as MutableState<String>, pending as MutableState<String>, recoveryCodes as MutableState<Boolean>,
    ) else enableTwoFactor(
        state, navigator, code as MutableState<String>, pending as MutableState<JSONObject?>, recoveryCodes as MutableState<List<String>?>,
    )
}

/** The password dialog's save: the current and new password; [open] (the dialog) closes when it succeeds. */
suspend fun savePassword(state: AccountState, navigator: AppNavigator, current: MutableState<String>, new: MutableState<String>, open: MutableState<Boolean>) =
    changePassword(state, navigator, current, new, open)
