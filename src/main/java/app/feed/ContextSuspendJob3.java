/*
 * Continuation for a suspended CredentialAuth.createPasskeyForToken call that keeps the client it
 * must resume on.
 */
package app.feed;

import android.content.Context;
import android.content.pm.PackageManager;
import app.news.ApiException;
import org.json.JSONException;
import org.json.JSONObject;

public final class ContextSuspendJob3 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Context context;
    public JSONObject json;
    public Object result;
    public int label;
    public final CredentialAuth client;

    public ContextSuspendJob3(CredentialAuth syncClient, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.client = syncClient;
    }

    @Override // s9.c_2
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Mark the call as resumed from suspension
        this.label |= Integer.MIN_VALUE;
        // The method is re-entered with null for both leading arguments and this object, which now
        // carries the stored result and the flagged label.
        return this.client.createPasskeyForToken(null, null, this);
    }
}
