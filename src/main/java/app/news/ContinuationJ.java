/*
 * Continuation for TranslationCompanion.fetch, holding a string and a map. On resumption it stores
 * the value, sets the sign bit of resultState, and re-enters fetch with null, null, false and
 * itself.
 */
package app.news;

import java.util.Map;

public final class ContinuationJ extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public String params;
    public Map key;
    public Object result;
    public int resultState;
    public final TranslationCompanion this$0;

    public ContinuationJ(TranslationCompanion receiver, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = receiver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultState |= Integer.MIN_VALUE;
        return this.this$0.fetch(null, null, false, this);
    }
}
