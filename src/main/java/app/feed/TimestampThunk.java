/*
 * Replays FeedContent.OfflineFrontBanner with a captured timestamp whenever invoked with a
 * Composer and an Integer, always sending updateChangedFlags(1) as the changed value.
 */
package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TimestampThunk implements Function2 {
    public final long timestamp;

    /**
     * The int argument is not stored.
     */
    public TimestampThunk(long timestamp, int ignored) {
        this.timestamp = timestamp;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).getClass();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        FeedContent.OfflineFrontBanner(this.timestamp, composer, changed);
        return Unit.INSTANCE;
    }
}
