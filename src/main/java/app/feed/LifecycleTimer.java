package app.feed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Tracks visibility of a lifecycle owner. ON_START sets isVisible and ON_STOP clears it and stamps
 * the stop time.
 */
public final class LifecycleTimer implements LifecycleEventObserver {
    public final p0.u0_2 isVisible$delegate;
    public final p0.z0_2 startedAt$delegate;
    public final p0.z0_2 visibleTotal$delegate;

    public LifecycleTimer(p0.u0_2 isVisible$delegate, p0.z0_2 startedAt$delegate, p0.z0_2 visibleTotal$delegate) {
        this.isVisible$delegate = isVisible$delegate;
        this.startedAt$delegate = startedAt$delegate;
        this.visibleTotal$delegate = visibleTotal$delegate;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // Switches on the raw ordinal, so the cases depend on the declaration order of
        // Lifecycle.Event.
        int ordinal = event.ordinal();
        p0.u0_2 mutableState = this.isVisible$delegate;
        p0.z0_2 longState = this.startedAt$delegate;
        switch (ordinal) {
            // ON_START
            case 1:
                Object value = Boolean.TRUE;
                mutableState.setValue(value);
                // startedAt is only written on stop, so 0 means no stop has been seen and nothing
                // is stored.
                if (longState.f() > 0) {
                    // For example, stopped at 10000 ms and started at 13000 ms stores 3001.
                    this.visibleTotal$delegate.g(System.currentTimeMillis() - longState.f() + 1);
                    return;
                }
                return;
            // ON_STOP
            case 4:
                Object value2 = Boolean.FALSE;
                mutableState.setValue(value2);
                longState.g(System.currentTimeMillis());
                return;
            default:
                return;
        }
    }
}
