/*
 * Re-renders the story end card: each call passes the captured Story and both flags to
 * StoryFeedbackUi.StoryEndCard together with the given Composer. The second argument is ignored;
 * the changed bits come from updateChangedFlags(1). The constructor's int argument is not stored.
 */
package app.feed;

import app.news.Story;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ParamsHandler implements kotlin.jvm.functions.Function2 {
    public final Story state;
    public final boolean flagA;
    public final boolean flagB;

    public ParamsHandler(Story state, boolean flagA, boolean flagB, int unused) {
        this.state = state;
        this.flagA = flagA;
        this.flagB = flagB;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        int bits = RecomposeScopeImplKt.updateChangedFlags(1);
        StoryFeedbackUi.INSTANCE.StoryEndCard(state, flagA, flagB, c, bits);
        return kotlin.Unit.INSTANCE;
    }
}
