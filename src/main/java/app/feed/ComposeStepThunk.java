/*
 * Replays one of three composables when invoked with a Composer and an Integer; each takes a Story
 * and a Function1 callback. kind is the caller-supplied last constructor argument. 0 selects
 * StoryComponents.storyRow, 1 selects FeedContent.renderArticleCard, and every other value falls
 * through to FeedContent.showStoryCard.
 */
package app.feed;

import app.news.Story;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposeStepThunk implements Function2 {
    public final int kind;

    /**
     * The third int is dropped, and the state and callback are passed unchanged to whichever
     * composable kind selects.
     */
    public ComposeStepThunk(Story state, Function1 callback, int ignored, int kind) {
        this.kind = kind;
        this.state = state;
        this.callback = callback;
    }

    public final Story state;
    public final Function1 callback;

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        int kind = this.kind;
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).getClass();
        // The incoming changed value is only type-checked, and every branch sends
        // updateChangedFlags(1). A negative or unknown kind still renders, through showStoryCard.
        switch (kind) {
            case 0: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                StoryComponents.storyRow(this.state, this.callback, composer, changed);
                break;
            }
            case 1: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                FeedContent.renderArticleCard(this.state, this.callback, composer, changed);
                break;
            }
            default: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                FeedContent.showStoryCard(this.state, this.callback, composer, changed);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
