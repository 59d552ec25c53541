/*
 * Continuation for a suspended CredentialAuth.signInWithGoogle call: on resumption it stores the
 * incoming value in result, flags label and re-enters that method with null and itself as the
 * continuation.
 */
package app.feed;

import android.content.Context;

public final class ContextSuspendJob extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Context context;
    public Object result;
    public int label;
    public final CredentialAuth client;

    public ContextSuspendJob(CredentialAuth syncClient, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.client = syncClient;
    }

    @Override // s9.c_2
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Mark the call as resumed from suspension
        this.label |= Integer.MIN_VALUE;
        return this.client.signInWithGoogle(null, this);
    }
}
