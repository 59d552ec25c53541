/*
 * Lifecycle observer that tracks visibility in three Compose states. ON_STOP clears the visible
 * flag and stores the stop time in startedAt$delegate. ON_START sets the flag and writes the time
 * since that stop into visibleTotal$delegate. The value written replaces the previous total rather
 * than adding to it.
 */
package app.feed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;

public final class LifecycleTimer implements LifecycleEventObserver {
    public final MutableState isVisible$delegate;
    public final MutableLongState startedAt$delegate;
    public final MutableLongState visibleTotal$delegate;

    public LifecycleTimer(MutableState isVisible$delegate, MutableLongState startedAt$delegate, MutableLongState visibleTotal$delegate) {
        this.isVisible$delegate = isVisible$delegate;
        this.startedAt$delegate = startedAt$delegate;
        this.visibleTotal$delegate = visibleTotal$delegate;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        int ordinal = event.ordinal();
        MutableState mutableState = this.isVisible$delegate;
        MutableLongState longState = this.startedAt$delegate;
        // The switch reads raw ordinals, so it relies on ON_START being 1 and ON_STOP being 4 in
        // Lifecycle.Event; every other event is ignored.
        switch (ordinal) {
            // ON_START
            case 1:
                Object value = Boolean.TRUE;
                mutableState.setValue(value);
                // A stored time of 0 or less counts as no stop yet, and visibleTotal is left
                // unchanged.
                if (longState.getLongValue() > 0) {
                    // For example, stopped at 10000 ms and started at 13000 ms stores 3000.
                    this.visibleTotal$delegate.setLongValue(System.currentTimeMillis() - longState.getLongValue());
                    return;
                }
                return;
            // ON_STOP
            case 4:
                Object value2 = Boolean.FALSE;
                mutableState.setValue(value2);
                longState.setLongValue(System.currentTimeMillis());
                return;
            default:
                return;
        }
    }
}
