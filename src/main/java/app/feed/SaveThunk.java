package app.feed;

import m9.Unit;
import p0.d_2;
import p0.q_2;
import y9.e_2;

/**
 * The first constructor argument is never stored. captionText gets a fixed 7 through d_2.d0, with
 * index as its last argument.
 */
public final class SaveThunk implements e_2 {
    public final String text;
    public final long timestamp;
    public final int index;

    public SaveThunk(int ignored, int index, long timestamp, String text) {
        this.text = text;
        this.timestamp = timestamp;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        q_2 composer = (q_2) composerValue;
        ((Integer) changedValue).getClass();
        int changed = d_2.d0(7);
        FeedContent.captionText(this.text, this.timestamp, composer, changed, this.index);
        return Unit.INSTANCE;
    }
}
