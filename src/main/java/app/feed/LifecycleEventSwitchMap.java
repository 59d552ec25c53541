/*
 * Lookup table from Lifecycle.Event ordinals to case numbers. ON_STOP maps to 1, ON_START maps to
 * 2, and every other event stays 0.
 */
package app.feed;

import androidx.lifecycle.Lifecycle;

public abstract class LifecycleEventSwitchMap {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    // Maps lifecycle events to the case numbers used in switch statements
    static {
        int[] is = new int[Lifecycle.Event.values().length];
        // Each entry is set inside its own try block, so an event missing from the enum at run
        // time leaves only its own slot at 0.
        try {
            is[Lifecycle.Event.ON_STOP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[Lifecycle.Event.ON_START.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = is;
    }
}
