/*
 * Composable lambda holding a ReadingJourney that, given a Composer, draws either the week chart
 * or the week strip from FeedContent.
 */
package app.feed;

import app.news.ReadingJourney;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

// Composables called with the reading journey
public final class SideEffectAction implements Function2 {
    public final ReadingJourney store;
    /**
     * 0 draws renderWeekChart; every other value, negative ones included, draws WeekStrip.
     */
    public final int kind;

    public SideEffectAction(ReadingJourney store, int extra, int kind) {
        this.kind = kind;
        this.store = store;
    }

    @Override
    public final Object invoke(Object _c, Object _i) {
        Composer composer = (Composer) _c;
        ((Number) _i).intValue();
        switch (kind) {
            case 0: {
                // Both branches pass updateChangedFlags(1) and the same journey, so only the
                // callee differs.
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                FeedContent.renderWeekChart(store, composer, changed);
                break;
            }
            default: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                FeedContent.WeekStrip(store, composer, changed);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
