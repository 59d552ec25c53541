// ResultRunnable: hands a web-page request's answer back on the view's thread (EmailSendCoroutine, kind 2: newsletter
// sign-up), written from that caller.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package callbacks

import android.webkit.WebView
import app.feed.AppNavigator
import app.feed.ScreenComponents

class ResultRunnable(
    private val requestId: Int,
    private val kind: Int,
    private val view: WebView,
    private val result: Any?,
    private val listener: AppNavigator,
) : Runnable {
    override fun run() {
        // result is the raw value of the call: the answer, or a failed kotlin Result holding what it threw.
        val error = Result<Any?>(result).exceptionOrNull()
        if (error == null) {
            listener.showMessage(if (result == true) "You’re subscribed. See you at 6 a.m." else "Thanks! Check your inbox to confirm.")
        } else {
            listener.showMessage(ScreenComponents.errorMessage(error))
        }
        view.evaluateJavascript("window.rxResult&&rxResult($requestId,${error == null})", null)
    }
}
