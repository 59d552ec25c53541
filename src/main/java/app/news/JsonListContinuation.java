/*
 * Continuation for NewsRepository.loadList, holding two JSON arrays and a list. When resumed it
 * stores the value, sets the sign bit of resultState, and calls loadList with itself.
 */
package app.news;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public final class JsonListContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public JSONArray itemsJson;
    public JSONArray resultJson;
    public List items;
    public Object result;
    public int resultState;
    public final NewsRepository this$0;

    public JsonListContinuation(NewsRepository receiver, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = receiver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultState |= Integer.MIN_VALUE;
        return this.this$0.loadList(this);
    }
}
