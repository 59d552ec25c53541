package app.feed;

import app.news.FeedStore;

/**
 * Continuation for SettingsScreensKt.fetchStoriesForPosts. Resuming re-enters it with a null first
 * argument and this object.
 */
public final class FetchContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public FeedStore label;
    public int result;
    public Object value;

    public FetchContinuation(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // Flags the call as resumed so the suspend function continues from its saved state.
        this.result |= Integer.MIN_VALUE;
        return SettingsScreensKt.fetchStoriesForPosts(null, this);
    }
}
