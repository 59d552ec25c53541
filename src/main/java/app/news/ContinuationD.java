/*
 * Continuation for NewsRepository.load. It keeps the caller's continuation, stores the value it is
 * resumed with, and calls load again with itself.
 */
package app.news;

public final class ContinuationD extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int count;
    public Object result;
    public int resultState;
    public final NewsRepository this$0;

    public ContinuationD(NewsRepository receiver, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = receiver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE sets only the sign bit and keeps the low bits, so a state of 3
        // becomes Integer.MIN_VALUE + 3.
        this.resultState |= Integer.MIN_VALUE;
        return this.this$0.load(this);
    }
}
