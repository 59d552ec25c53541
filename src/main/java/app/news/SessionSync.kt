// The signed-in start-up sync AvatarCoroutine runs: the account's membership as the server reports it, with a flag while it runs.
package app.news

import kotlinx.coroutines.flow.MutableStateFlow

object SessionSync {
    val syncing = MutableStateFlow(false)

    /** Asks the server about the account (MembershipChecker); a signed-out app stays non-member. */
    suspend fun sync() {
        syncing.value = true
        try {
            MembershipChecker.checkMembership()
        } finally {
            syncing.value = false
        }
    }
}
