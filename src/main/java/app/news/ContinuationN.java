/*
 * Continuation for NewsRepository.search, holding two strings and a list. On resumption it records
 * the value, ORs Integer.MIN_VALUE into resultState, and calls search again with null and itself.
 */
package app.news;

import java.util.ArrayList;

import org.json.JSONException;

public final class ContinuationN extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public String key;
    public ArrayList title;
    public String query;
    public Object result;
    public int resultState;
    public final NewsRepository this$0;

    public ContinuationN(NewsRepository receiver, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = receiver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultState |= Integer.MIN_VALUE;
        return this.this$0.search(null, this);
    }
}
