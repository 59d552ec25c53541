/*
 * Replays FeedContent.captionText with a captured text, timestamp and index whenever invoked with
 * a Composer and an Integer.
 */
package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SaveThunk implements Function2 {
    public final String text;
    public final long timestamp;
    public final int index;

    /**
     * The first int is not stored. index becomes the trailing argument of captionText.
     */
    public SaveThunk(int ignored, int index, long timestamp, String text) {
        this.text = text;
        this.timestamp = timestamp;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).getClass();
        // The changed flags are the constant 7 every time; the caller's value is only
        // type-checked.
        int changed = RecomposeScopeImplKt.updateChangedFlags(7);
        FeedContent.captionText(this.text, this.timestamp, composer, changed, this.index);
        return Unit.INSTANCE;
    }
}
