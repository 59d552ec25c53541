/*
 * Records the construction time in epoch milliseconds alongside an empty deque.
 */
package app.feed;

public final class SessionClock {
    public long startedAt = System.currentTimeMillis();
    public final kotlin.collections.ArrayDeque tracker = new kotlin.collections.ArrayDeque();
}
