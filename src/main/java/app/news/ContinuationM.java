/*
 * Continuation for NewsRepository.post, holding two maps and a page number. Resuming stores the
 * value, sets the sign bit of resultState, and calls post with null and itself.
 */
package app.news;

import java.util.Map;

import org.json.JSONException;

public final class ContinuationM extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Map headers;
    public Map params;
    public int page;
    public Object result;
    public int resultState;
    public final NewsRepository this$0;

    public ContinuationM(NewsRepository receiver, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = receiver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultState |= Integer.MIN_VALUE;
        return this.this$0.post(null, this);
    }
}
