package app.news;

public final class ContinuationG extends s9.c_2 {
    public Object result;
    public int resultState;
    public final SyncTask this$0;

    public ContinuationG(SyncTask receiver, s9.c_2 continuation) {
        super(continuation);
        this.this$0 = receiver;
    }

    @Override
    public final Object j(Object result) {
        this.result = result;
        this.resultState |= Integer.MIN_VALUE;
        // Re-enters SyncTask.run with null as its first argument, so the value arrives only
        // through this.result.
        return this.this$0.run(null, this);
    }
}
