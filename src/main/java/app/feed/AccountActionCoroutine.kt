/*
 * Runs one of four account actions on a coroutine, chosen by kind, then refreshes the account
 * state and reports the outcome through the navigator.
 */
package app.feed

import g6.AccountState
import app.news.ApiClient
import kotlinx.coroutines.CoroutineScope

class AccountActionCoroutine(private val state: AccountState, private val navigator: AppNavigator, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    /**
     * Ignores its third argument and delegates with the same kind.
     */
    constructor(state: AccountState, navigator: AppNavigator, unused: Any?, kind: Int) : this(state, navigator, kind)
    override suspend fun invoke(scope: CoroutineScope) {
        // Kinds 0, 1 and 2 map to fixed calls; any other value, such as 3 or -1, pauses billing
        // for one month.
        when (kind) {
            0 -> perform({ ApiClient.send("DELETE", "roax/v1/history", null) }, "History cleared")
            1 -> perform({ ApiClient.postJson("roax/v1/security/sessions/others") }, "Signed out of other devices")
            2 -> perform({ ApiClient.postJson("roax/v1/billing/resume") }, "Welcome back")
            else -> perform({ ApiClient.postForm("roax/v1/billing/pause", mapOf("months" to 1)) }, "Paused for a month")
        }
    }

    /**
     * Refresh runs only after call returns, and any Exception from the call, the refresh or the
     * message shows an error message instead.
     */
    private suspend fun perform(call: suspend () -> Unit, done: String) {
        try {
            call()
            state.refresh()
            navigator.showMessage(done)
        } catch (e: Exception) {
            navigator.showMessage(StoryComponents.errorMessage(e))
        }
    }
}
