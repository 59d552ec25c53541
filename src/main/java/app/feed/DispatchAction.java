/*
 * Restart lambda for four FeedContent composables that all take the same list and one-argument
 * callback. A code fixed at construction picks which composable is redrawn each time Compose
 * invokes it with a Composer.
 */
package app.feed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DispatchAction implements Function2 {

    public final int f;
    public final ArrayList g;
    public final Function1 h;

    /**
     * Only the last int argument is stored as the selecting code.
     */
    public DispatchAction(ArrayList arrayList, Function1 function1, int i, int i2) {
        this.f = i2;
        this.g = arrayList;
        this.h = function1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.f;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Code 0 draws the briefing header, 1 the stats card and 2 the items section; any other
        // value draws the for-you screen. Every branch passes a constant flag of 1 through
        // updateChangedFlags and ignores the incoming integer.
        switch (i) {
            case 0:
                FeedContent.showBriefingHeader(this.g, this.h, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 1:
                FeedContent.showStatsCard(this.g, this.h, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 2:
                FeedContent.ShowItemsSection(this.g, this.h, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            default:
                FeedContent.forYouScreen(this.g, this.h, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
