package app.feed;

import m9.Unit;
import p0.d_2;
import p0.q_2;
import y9.e_2;

/**
 * Renders OfflineFrontBanner for the stored timestamp with a fixed 1. The second constructor
 * argument is never stored.
 */
public final class TimestampThunk implements e_2 {
    public final long timestamp;

    public TimestampThunk(long timestamp, int ignored) {
        this.timestamp = timestamp;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        q_2 composer = (q_2) composerValue;
        ((Integer) changedValue).getClass();
        int changed = d_2.d0(1);
        FeedContent.OfflineFrontBanner(this.timestamp, composer, changed);
        return Unit.INSTANCE;
    }
}
