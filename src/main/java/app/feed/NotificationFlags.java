/*
 * Holds one shared boolean state flow that starts out false.
 */
package app.feed;

public abstract class NotificationFlags {
    public static final kotlinx.coroutines.flow.MutableStateFlow falseState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(Boolean.FALSE);
}
