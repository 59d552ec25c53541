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
    // saving is cleared and onSaved runs only after the request returns; if it throws, only the
    // error message is shown.
    try {
        ApiClient.postForm(
            "roax/v1/security/password",
            mapOf("current" to currentPassword.value, "new" to newPassword.value),
        )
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
        // pending is cleared only after the server accepts the code, so a rejected code leaves the
        // setup data in place for another try.
        pending.value = null
        // recoveryCodes stays null when the response has no "recovery" array.
        recoveryCodes.value = result.optJSONArray("recovery")?.let { array -> (0 until array.length()).map { array.optString(it) } }
        state.onSaved()
    } catch (e: Exception) {
        navigator.showMessage(errorMessage(e))
    }
}
