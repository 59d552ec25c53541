/*
 * Continuation object that holds the saved values and resume state for
 * CredentialAuth.signInWithPasskey while that call is suspended.
 */
package app.feed;

import android.content.Context;
import org.json.JSONObject;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class JsonLoadContinuation extends ContinuationImpl {
    public Context context;
    public JSONObject json;
    public Object result;
    public int state;
    public final CredentialAuth owner;

    public JsonLoadContinuation(CredentialAuth credentialAuth, ContinuationImpl continuation) {
        super(continuation);
        owner = credentialAuth;
    }

    @Override // suspend.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Sets the top bit of state, stores the result, then calls signInWithPasskey again with a
        // null first argument and this object as its continuation.
        state |= Integer.MIN_VALUE;
        return owner.signInWithPasskey(null, this);
    }
}
