/*
 * Continuation for NewsRepository.request. invokeSuspend saves the value it is resumed with, sets
 * the sign bit of resultState while keeping its lower bits, and calls request with null and
 * itself.
 */
package app.news;

import org.json.JSONException;

public final class ContinuationK extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int resultState;
    public final NewsRepository this$0;

    public ContinuationK(NewsRepository receiver, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = receiver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultState |= Integer.MIN_VALUE;
        return this.this$0.request(null, this);
    }
}
