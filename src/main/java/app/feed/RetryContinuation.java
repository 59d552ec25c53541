/*
 * Continuation state for a suspended HiddenItemStore.setHidden call, holding its result and its
 * resume label.
 */
package app.feed;

public final class RetryContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public int state;
    public final HiddenItemStore source;
    public Object result;
    public boolean started;
    public int label;


    public RetryContinuation(HiddenItemStore store, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.source = store;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks that the suspended call is being resumed.
        this.state |= Integer.MIN_VALUE;
        // Re-enters setHidden with this object so the call can continue from the state stored
        // here.
        return this.source.setHidden(
                0, false, this);
    }

}
