/*
 * Holds app-wide Compose snapshot collections, created once when the class loads, so composables
 * that read them are recomposed when they change.
 */
package app.feed;

import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.runtime.snapshots.SnapshotStateMap;

public abstract class CacheRegistry {
    public static final SnapshotStateMap<Integer, kotlin.Pair<Boolean, Integer>> stateCache;
    public static final SnapshotStateMap<Integer, Integer> extraCache;
    public static final SnapshotStateList queueCache;

    static {
        SnapshotStateMap snapshotCache = new SnapshotStateMap();
        stateCache = snapshotCache;
        extraCache = new SnapshotStateMap();
        queueCache = new SnapshotStateList();
    }

    /** Comment counts by note id, as the feed's pick cards read them. */
    public static final SnapshotStateMap<Integer, Integer> commentCounts = extraCache;

    public static SnapshotStateMap getStateCache() {
        return stateCache;
    }
}
