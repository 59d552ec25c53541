/*
 * Re-invokes ClaimsPanel with a captured list, fraction and selection callback, passing
 * updateChangedFlags(1) as the change mask. Every variant makes the same call.
 */
package app.feed;

import java.util.List;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ListContentLambda implements kotlin.jvm.functions.Function2 {

    public final int variant;
    public final List items;
    public final float fraction;
    public final kotlin.jvm.functions.Function1 onSelect;

    public ListContentLambda(List list, float f, kotlin.jvm.functions.Function1 onSelect, int i, int i2) {
        this.variant = i2;
        this.items = list;
        this.fraction = f;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // The mask reaching ClaimsPanel is always updateChangedFlags(1), so nothing from
                // the caller's own mask is passed on.
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                AppScreens.ClaimsPanel(this.items, this.fraction, this.onSelect, composer, changed);
                return kotlin.Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(1);
                AppScreens.ClaimsPanel(this.items, this.fraction, this.onSelect, composer2, changed2);
                return kotlin.Unit.INSTANCE;
        }
    }
}
