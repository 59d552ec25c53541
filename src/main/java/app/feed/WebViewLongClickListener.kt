package app.feed

import android.view.View
import android.webkit.WebView

class WebViewLongClickListener :
    View.OnLongClickListener {
    override fun onLongClick(v: View): kotlin.Boolean {
        // Returning true marks the event consumed, so the WebView's default long-press handling is
        // skipped.
        val result = (v as WebView).hitTestResult
        // Consume long presses everywhere except on editable text fields.
        return result.type != WebView.HitTestResult.EDIT_TEXT_TYPE
    }
}
