/*
 * Continuation for a suspended FeedContent.load call; each resumption saves the incoming value in
 * result, flags label and calls load again with null, 0 and this object.
 */
package app.feed;

import android.content.Context;
import app.news.ApiException;

public final class ContextSuspendJob2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Context context;
    public int index;
    public Object result;
    public int label;

    public ContextSuspendJob2(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override // s9.c_2
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Mark the call as resumed from suspension
        this.label |= Integer.MIN_VALUE;
        return FeedContent.load(null, 0, this);
    }
}
