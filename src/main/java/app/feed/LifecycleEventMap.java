/*
 * Builds once, at class load, an int table indexed by Lifecycle.Event ordinal that gives 1 for
 * ON_STOP, 2 for ON_START and 0 for every other event.
 */
package app.feed;

import androidx.lifecycle.Lifecycle;

// Switch table for lifecycle events
public abstract class LifecycleEventMap {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        int[] iArr = new int[Lifecycle.Event.values().length];
        // NoSuchFieldError is caught so that a missing enum constant leaves its slot at 0 instead
        // of failing class loading.
        try {
            iArr[Lifecycle.Event.ON_STOP.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[Lifecycle.Event.ON_START.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = iArr;
    }
}
