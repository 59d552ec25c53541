package app.news;

public final class ContinuationF extends s9.c_2 {
    public Object result;
    public int resultState;
    public final NewsRepository this$0;

    public ContinuationF(NewsRepository receiver, s9.c_2 continuation) {
        super(continuation);
        this.this$0 = receiver;
    }

    @Override
    public final Object j(Object obj) {
        this.result = obj;
        // Both writes happen before refresh is called, so refresh sees the new result and the
        // flag.
        this.resultState |= Integer.MIN_VALUE;
        return this.this$0.refresh(this);
    }
}
