package app.feed;

import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.runtime.snapshots.SnapshotStateMap;

/**
 * Three process-wide caches, created once at class load. getStateCache always returns that same
 * stateCache instance.
 */
public abstract class CacheRegistry {
    public static final SnapshotStateMap stateCache;
    public static final SnapshotStateMap extraCache;
    public static final SnapshotStateList queueCache;

    static {
        SnapshotStateMap snapshotCache = new SnapshotStateMap();
        stateCache = snapshotCache;
        extraCache = new SnapshotStateMap();
        queueCache = new SnapshotStateList();
    }

    public static SnapshotStateMap getStateCache() {
        return stateCache;
    }
}
