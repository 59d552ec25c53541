package app.feed;

import android.content.Context;

/**
 * Continuation for ContinueStore.fetchContinue. Each resume re-enters it with a null first
 * argument and this object, which holds context and value between steps.
 */
public final class ContextContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Context context;
    public final ContinueStore owner;
    public int result;
    public Object value;

    public ContextContinuation(ContinueStore continueStore, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = continueStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // Flags the call as resumed so the suspend function continues from its saved state.
        this.result |= Integer.MIN_VALUE;
        return this.owner.fetchContinue(null, this);
    }
}
