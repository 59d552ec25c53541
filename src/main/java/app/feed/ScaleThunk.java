/*
 * Replays one of two composables that take a float, chosen by which constructor ran. Kind 0 sends
 * an Outcome and the width to FeedContent.OutcomeSection. Kind 1 sends the width and a
 * ComposableLambda to Typography.AppTheme. source is stored as Object and cast per kind in invoke.
 */
package app.feed;

import app.news.Outcome;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ScaleThunk implements Function2 {
    public final int kind;

    /**
     * Both constructors drop their trailing int.
     */
    public ScaleThunk(float width, ComposableLambda source, int ignored) {
        this.kind = 1;
        this.width = width;
        this.source = source;
    }

    public ScaleThunk(Outcome source, float width, int ignored) {
        this.kind = 0;
        this.source = source;
        this.width = width;
    }

    public final float width;
    public final Object source;

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        switch (this.kind) {
            case 0: {
        ((Integer) changedValue).getClass();
        // Kind 0 always sends flags 1 and kind 1 always sends 49. In both branches the caller's
        // changed value is only type-checked.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        FeedContent.OutcomeSection((Outcome) this.source, this.width, (Composer) composerValue, changed);
                break;
            }
            default: {
        ((Integer) changedValue).getClass();
        int changed = RecomposeScopeImplKt.updateChangedFlags(49);
        Typography.AppTheme(this.width, (ComposableLambda) this.source, (Composer) composerValue, changed);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
