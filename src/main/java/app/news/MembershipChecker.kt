/*
 * Holds a shared membership flag that observers read through isMember. checkMembership refreshes
 * it from the me endpoint, and sets it to false when no session token is held.
 */
package app.news

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

object MembershipChecker {
    val memberFlowRef = MutableStateFlow(false)

    val isMember: StateFlow<Boolean> = memberFlowRef

    suspend fun checkMembership() {
        val flow = memberFlowRef
        val token = SessionStore.getToken()
        if (token == null) {
            flow.value = false
            return
        }
        val member = try {
            val json = ApiClient.getObject("roax/v1/me")
            json.optBoolean("member")
        } catch (e: Exception) { flow.value }
        flow.value = member
    }
}
