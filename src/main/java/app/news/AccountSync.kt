// AccountSync: the account refresh that the invite redeem (androidx.lifecycle.k0_2 kind 10) runs after the
// redeem; it is MembershipChecker's refresh of roax/v1/me, called with an explicit continuation.
package app.news

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

object AccountSync {
    @Suppress("UNCHECKED_CAST")
    fun refresh(continuation: Continuation<*>): Any? =
        suspend { MembershipChecker.checkMembership() }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
}
