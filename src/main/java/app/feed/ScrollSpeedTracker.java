/*
 * Records scroll amounts into a shared SessionClock: each non-zero amount is appended to its
 * tracker with the current time, and every call refreshes startedAt.
 */
package app.feed;

public final class ScrollSpeedTracker implements t1.a_2 {
    public final SessionClock clock;
    public final androidx.compose.ui.unit.Density density;

    public ScrollSpeedTracker(SessionClock sessionClock, androidx.compose.ui.unit.Density density) {
        this.clock = sessionClock;
        this.density = density;
    }

    @Override // t1.a_2
    public final long V(long j2, long j3, int i2) {
        SessionClock sessionClock = this.clock;
        // The offset component is taken as an absolute value and divided by screen density; an
        // amount of zero adds no entry.
        float abs = Math.abs(h1.Offsets.f(j2)) / this.density.getDensity();
        // Locking on the SessionClock keeps the tracker and startedAt writes together for any
        // other code that synchronizes on it.
        synchronized (sessionClock) {
            if (abs > 0.0f) {
                sessionClock.tracker.addLast(new kotlin.Pair(Long.valueOf(System.currentTimeMillis()), Float.valueOf(abs)));
            }
            sessionClock.startedAt = System.currentTimeMillis();
        }
        // Both methods return 0 whatever the input.
        return 0L;
    }

    @Override // t1.a_2
    public final long m(long j2, int i2) {
        return 0L;
    }
}
