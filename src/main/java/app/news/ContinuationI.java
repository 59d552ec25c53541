/*
 * Continuation for NewsRepository.send. On resumption it stores the value, ORs Integer.MIN_VALUE
 * into resultState, and calls send with null and itself.
 */
package app.news;

public final class ContinuationI extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int resultState;
    public final NewsRepository this$0;

    public ContinuationI(NewsRepository receiver, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = receiver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultState |= Integer.MIN_VALUE;
        return this.this$0.send(null, this);
    }
}
