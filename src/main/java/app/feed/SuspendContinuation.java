/*
 * Continuation object for StoryShareHelper.shareStory. When resumed, it records the result, sets
 * the sign bit of label and calls shareStory again with itself.
 */
package app.feed;

import android.content.Context;
import app.news.Story;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public Story source;
    public Context context;
    public final StoryShareHelper owner;
    public Object result;
    public int label;

    public SuspendContinuation(StoryShareHelper owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        label |= Integer.MIN_VALUE;
        // Both value arguments are null on re-entry; only this continuation carries state back
        // into shareStory.
        return owner.shareStory(null, null, this);
    }
}
