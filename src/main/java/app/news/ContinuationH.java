/*
 * Continuation for TranslationCompanion.translate, holding a string, a map and a flag. Resuming
 * saves the value, sets the sign bit of resultState, and re-enters translate with null, null,
 * false and itself.
 */
package app.news;

import java.util.Map;

import org.json.JSONException;

public final class ContinuationH extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public String params;
    public Map key;
    public boolean force;
    public Object result;
    public int resultState;
    public final TranslationCompanion this$0;

    public ContinuationH(TranslationCompanion receiver, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = receiver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultState |= Integer.MIN_VALUE;
        return this.this$0.translate(null, null, false, this);
    }
}
