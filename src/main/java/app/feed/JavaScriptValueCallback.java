package app.feed;

import android.webkit.ValueCallback;
import app.news.ui.SuspendResultHolder;
import regex.StringUtils;
import regex.StringUtils2;

public final class JavaScriptValueCallback implements ValueCallback {
    public final SuspendResultHolder resultSink;

    public JavaScriptValueCallback(SuspendResultHolder suspendResultHolder) {
        this.resultSink = suspendResultHolder;
    }

    @Override // android.webkit.ValueCallback
    public final void onReceiveValue(Object obj) {
        String str = (String) obj;
        SuspendResultHolder suspendResultHolder = this.resultSink;
        // The holder resumes only while pending. A null result, or one that does not parse as an
        // integer after stripping double quotes, resumes with 0; "\"42\"" resumes with 42.
        if (suspendResultHolder.isPending()) {
            int value = 0;
            if (str != null) {
                String trimChar = StringUtils.trimChar(str, '\"');
                Integer parseIntOrNull = trimChar != null ? StringUtils2.parseIntOrNull(trimChar) : null;
                value = parseIntOrNull != null ? parseIntOrNull.intValue() : 0;
            }
            suspendResultHolder.resume(value);
        }
    }
}
