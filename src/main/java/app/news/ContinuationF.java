/*
 * Continuation for NewsRepository.refresh. It records the resumed value, sets the sign bit of
 * resultState, and calls refresh again with itself as the continuation.
 */
package app.news;

public final class ContinuationF extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int resultState;
    public final NewsRepository this$0;

    public ContinuationF(NewsRepository receiver, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = receiver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultState |= Integer.MIN_VALUE;
        return this.this$0.refresh(this);
    }
}
