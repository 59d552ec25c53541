/*
 * Continuation for NewsRepository.loadPage, holding a page number, three JSON objects, a
 * repository reference and a force flag. On resumption it stores the value, sets the sign bit of
 * resultState, and re-enters loadPage with 0 and itself.
 */
package app.news;

import org.json.JSONException;
import org.json.JSONObject;

public final class ContinuationL extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int page;
    public JSONObject meta;
    public JSONObject response;
    public JSONObject payload;
    public NewsRepository repository;
    public boolean force;
    public Object result;
    public int resultState;
    public final NewsRepository this$0;

    public ContinuationL(NewsRepository receiver, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = receiver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultState |= Integer.MIN_VALUE;
        return this.this$0.loadPage(0, this);
    }
}
