// MailingService: the newsletter sign-up that EmailSendCoroutine drives by hand (its own continuation), handed on
// to FeedStore.subscribeNewsletter.
package core

import app.news.FeedStore
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class MailingService private constructor() {
    /**
     * Subscribes [email] to the newsletter [list] ([fetchedAt] is the page's time stamp). Returns whether the
     * subscription is already confirmed, or COROUTINE_SUSPENDED, after which [continuation] gets the answer.
     */
    fun sendList(email: String, list: String, fetchedAt: Long, continuation: Continuation<Any?>): Any? =
        suspend { FeedStore.subscribeNewsletter(email, list, fetchedAt) as Any? }.startCoroutineUninterceptedOrReturn(continuation)

    companion object {
        @JvmField val instance = MailingService()
    }
}
