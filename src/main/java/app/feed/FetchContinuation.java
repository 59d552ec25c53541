package app.feed;

import app.news.FeedStore;

/**
 * Continuation for SettingsScreensKt.fetchStoriesForPosts. Resuming re-enters it with a null first
 * argument and this object.
 */
public final class FetchContinuation extends s9.c_2 {
    public FeedStore label;
    public int result;
    public Object value;

    public FetchContinuation(q9.c_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object j(Object obj) {
        this.value = obj;
        // Flags the call as resumed so the suspend function continues from its saved state.
        this.result |= Integer.MIN_VALUE;
        return SettingsScreensKt.fetchStoriesForPosts(null, this);
    }
}
