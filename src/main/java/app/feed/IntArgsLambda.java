/*
 * Re-invokes StoryBar with the captured id, at value and defaults mask, using
 * updateChangedFlags(1) as the change mask on every call.
 */
package app.feed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class IntArgsLambda implements kotlin.jvm.functions.Function2 {

    public final int id;
    public final int at;
    public final int defaults;

    public IntArgsLambda(int id, int at, int changed, int defaults) {
        this.id = id;
        this.at = at;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        AppScreens.StoryBar(this.id, this.at, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1), this.defaults);
        return kotlin.Unit.INSTANCE;
    }
}
