/*
 * Shared MutableStateFlow whose starting value is null.
 */
package app.news;

public abstract class Defaults {

    public static final kotlinx.coroutines.flow.MutableStateFlow emptyFlow = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
}
