package app.feed;

public final class SessionClock {
    /**
     * Wall-clock start time, read once when the object is built.
     */
    public long startedAt = System.currentTimeMillis();
    public final n9.k_2 tracker = new n9.k_2();
}
