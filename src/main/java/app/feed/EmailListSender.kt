/*
 * Casts its four arguments to email, list, timestamp and request id and passes a new
 * EmailSendCoroutine with AppScope.scope to ia.d0_2.v. An argument of another type throws before
 * anything is built.
 */
package app.feed

import android.webkit.WebView
import app.news.AppScope

class EmailListSender(val webView: WebView, val sendListener: MainActions) : y9.g_2 {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        ia.d0_2.v(AppScope.scope, null, null, EmailSendCoroutine(p1 as String, p2 as String, p3 as Long, webView, p4 as Int, sendListener, null), 3)
        return m9.o_2.a
    }
}
