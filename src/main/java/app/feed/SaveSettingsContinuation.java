package app.feed;

/**
 * Continuation for HiddenItemStore.loadHidden. Each resume re-enters that method with this object,
 * which keeps result and label between steps.
 */
public final class SaveSettingsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final HiddenItemStore owner;
    public int label;
    public Object result;

    public SaveSettingsContinuation(HiddenItemStore hiddenItemStore, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = hiddenItemStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the call as resumed so the suspend function continues from its saved state.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadHidden(this);
    }
}
