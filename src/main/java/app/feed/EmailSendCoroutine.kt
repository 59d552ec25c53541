/*
 * Sends a list through MailingService in resumable steps and posts the outcome back to the
 * WebView. j first runs with state 0 and starts sendList. If that call returns
 * COROUTINE_SUSPENDED, j is entered again with state 1 to take the delivered value. Both paths end
 * by posting one ResultRunnable tagged with requestId and the listener.
 */
package app.feed

import android.webkit.WebView
import callbacks.ResultRunnable
import core.MailingService

class EmailSendCoroutine(
    val email: String,
    val list: String,
    val timestamp: Long,
    val view: WebView,
    val requestId: Int,
    val listener: MainActions,
    completion: q9.c_2?
) : s9.i_2(2, completion), y9.e_2 {

    /**
     * 0 until sendList has been started, then 1; any other value makes j throw
     * IllegalStateException.
     */
    var state: Int = 0

    override fun f(value: Any?, completion: q9.c_2): q9.c_2 {
        return EmailSendCoroutine(email, list, timestamp, view, requestId, listener, completion)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (f(p1 as ia.a0_2, p2 as q9.c_2) as EmailSendCoroutine).j(m9.o_2.a)
    }

    override fun j(o1: Any?): Any? {
        var value: Any? = o1
        when (state) {
            0 -> {
                s1.c_2.Q(value)
                try {
                    // Set before the call so that a resumption after suspension enters branch 1
                    // instead of starting a second send.
                    state = 1
                    value = MailingService.instance.sendList(
                        email,
                        list,
                        timestamp,
                        this
                    )
                } catch (ex: Exception) {
                    // An exception does not escape j; the value handed on is s1.c_2.o(ex), so a
                    // ResultRunnable is posted even on failure.
                    value = s1.c_2.o(ex)
                }
                if (value === r9.a_2.COROUTINE_SUSPENDED) {
                    return r9.a_2.COROUTINE_SUSPENDED
                }
            }
            1 -> {
                try {
                    s1.c_2.Q(value)
                } catch (ex: Exception) {
                    value = s1.c_2.o(ex)
                }
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        // the result (or the captured failure) is handed back on the view's thread
        view.post(ResultRunnable(requestId, 2, view, value, listener))

        return m9.o_2.a
    }
}
