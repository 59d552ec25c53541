/*
 * Process-wide holder for a Long count flow that starts at 0, plus a ConstantProvider built with
 * 8.
 */
package app.news;

import app.tasks.ConstantProvider;

public abstract class CounterHolder {

    public static final kotlinx.coroutines.flow.MutableStateFlow _instanceCountFlow = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(Long.valueOf(0L));
    /**
     * Same object as _instanceCountFlow, so a write through either name is seen through both.
     */
    public static final kotlinx.coroutines.flow.MutableStateFlow instanceCount = _instanceCountFlow;
    public static volatile ConstantProvider cache = new ConstantProvider(8);

}
