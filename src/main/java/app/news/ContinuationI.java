package app.news;

public final class ContinuationI extends s9.c_2 {
    public Object result;
    public int resultState;
    public final NewsRepository this$0;

    public ContinuationI(NewsRepository receiver, s9.c_2 continuation) {
        super(continuation);
        this.this$0 = receiver;
    }

    @Override
    public final Object j(Object obj) {
        this.result = obj;
        this.resultState |= Integer.MIN_VALUE;
        // Re-enters send with a null first argument, after storing obj and setting the sign bit.
        return this.this$0.send(null, this);
    }
}
