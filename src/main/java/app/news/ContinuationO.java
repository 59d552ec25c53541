/*
 * Continuation for StateWatcher.watch, holding two MutableStateFlow references. Resuming stores
 * the value, sets the sign bit of resultState, and re-enters watch with itself as the only
 * argument.
 */
package app.news;

public final class ContinuationO extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public kotlinx.coroutines.flow.MutableStateFlow first;
    public kotlinx.coroutines.flow.MutableStateFlow second;
    public Object result;
    public int resultState;
    public final StateWatcher this$0;

    public ContinuationO(StateWatcher receiver, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = receiver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultState |= Integer.MIN_VALUE;
        return this.this$0.watch(this);
    }
}
