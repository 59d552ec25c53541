/*
 * Nested scroll hook that, before a scroll is dispatched, moves a collapsing offset by the scroll
 * delta. It clamps the offset between zero and minus the room left after the threshold.
 */
package app.feed;

import h1.Offsets;
import t1.NestedScrollConnection;
import kotlin.ranges.RangesKt;
import androidx.compose.runtime.MutableFloatState;

public final class ScrollConnection implements NestedScrollConnection {
    public final boolean enabled;
    public final float threshold;
    public final MutableFloatState offset;
    public final MutableFloatState maxOffset;

    @Override
    public final long onPostScroll(long j, long j2, int i) {
        return 0L;
    }

    public ScrollConnection(boolean enabled, float threshold, MutableFloatState offset, MutableFloatState maxOffset) {
        this.enabled = enabled;
        this.threshold = threshold;
        this.offset = offset;
        this.maxOffset = maxOffset;
    }

    @Override
    public final long onPreScroll(long j, int i) {
        if (this.enabled) {
            MutableFloatState stateHolder = this.offset;
            // Adds Offsets.f of the delta to the current offset. With maxOffset 200 and threshold
            // 56 the range is -144 to 0, so offset -100 with delta -80 gives -180, which is stored
            // as -144.
            float floatValue = stateHolder.getFloatValue();
            float y = Offsets.f(j) + floatValue;
            float floatValue2 = this.maxOffset.getFloatValue();
            float f = floatValue2 - this.threshold;
            // When maxOffset is below threshold, the range shrinks to just 0 and the offset is
            // pinned there.
            if (f < 0.0f) {
                f = 0.0f;
            }
            stateHolder.setFloatValue(RangesKt.coerceIn(y, -f, 0.0f));
        }
        // Returns 0 whether or not the connection is enabled or the offset moved.
        return 0L;
    }
}
