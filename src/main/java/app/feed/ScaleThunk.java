package app.feed;

import app.news.Outcome;
import m9.Unit;
import p0.d_2;
import p0.q_2;
import x0.a_2;
import y9.e_2;

/**
 * The Outcome constructor gives kind 0, which renders OutcomeSection with 1. The (width, a_2)
 * constructor gives kind 1, which renders AppTheme with 49. The last constructor argument is never
 * stored.
 */
public final class ScaleThunk implements e_2 {
    public final int kind;

    public ScaleThunk(float width, a_2 source, int ignored) {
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
        int changed = d_2.d0(1);
        FeedContent.OutcomeSection((Outcome) this.source, this.width, (q_2) composerValue, changed);
                break;
            }
            default: {
        ((Integer) changedValue).getClass();
        int changed = d_2.d0(49);
        Typography.AppTheme(this.width, (a_2) this.source, (q_2) composerValue, changed);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
