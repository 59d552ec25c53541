/*
 * Passes a WebView JavaScript result to a suspended coroutine by resuming its continuation with an
 * int.
 */
package app.feed;

import android.webkit.ValueCallback;
import kotlinx.coroutines.CancellableContinuation;
import kotlin.text.StringsKt;

public final class JavaScriptValueCallback implements ValueCallback {
    public final CancellableContinuation resultSink;

    public JavaScriptValueCallback(CancellableContinuation suspendResultHolder) {
        this.resultSink = suspendResultHolder;
    }

    @Override // android.webkit.ValueCallback
    public final void onReceiveValue(Object obj) {
        String str = (String) obj;
        CancellableContinuation suspendResultHolder = this.resultSink;
        // Resumes only while the continuation is active, so a continuation that is cancelled or
        // already resumed is left untouched.
        if (suspendResultHolder.isActive()) {
            int value = 0;
            if (str != null) {
                // Surrounding quotes are removed before parsing because the result arrives as a
                // JSON value. "\"42\"" becomes 42, while null or non-numeric text such as "abc"
                // gives 0.
                String trimChar = StringsKt.trim(str, new char[]{'\"'});
                Integer parseIntOrNull = trimChar != null ? StringsKt.toIntOrNull(trimChar) : null;
                value = parseIntOrNull != null ? parseIntOrNull.intValue() : 0;
            }
            suspendResultHolder.resumeWith(value);
        }
    }
}
