/*
 * Continuation for SyncTask.run. On resumption it saves the value, sets the sign bit of
 * resultState, and calls run again with null first and itself second.
 */
package app.news;

public final class ContinuationG extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int resultState;
    public final SyncTask this$0;

    public ContinuationG(SyncTask receiver, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = receiver;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.resultState |= Integer.MIN_VALUE;
        return this.this$0.run(null, this);
    }
}
