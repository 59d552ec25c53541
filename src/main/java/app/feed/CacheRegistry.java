package app.feed;

/**
 * Three process-wide caches, created once at class load. getStateCache always returns that same
 * stateCache instance.
 */
public abstract class CacheRegistry {
    public static final z0.t_2 stateCache;
    public static final z0.t_2 extraCache;
    public static final z0.q_2 queueCache;

    static {
        z0.t_2 snapshotCache = new z0.t_2();
        stateCache = snapshotCache;
        extraCache = new z0.t_2();
        queueCache = new z0.q_2();
    }

    public static z0.t_2 getStateCache() {
        return stateCache;
    }
}
