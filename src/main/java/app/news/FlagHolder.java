package app.news;

import app.tasks.ConstantProvider;

public abstract class FlagHolder {

    public static final kotlinx.coroutines.flow.MutableStateFlow _instanceEnabledFlow = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(Boolean.FALSE);
    /** The enabled flag as a read-only state (ConstantProvider kinds 7 and 18 read it to load this class). */
    public static final kotlinx.coroutines.flow.StateFlow state = _instanceEnabledFlow;
    /**
     * Being volatile, a provider replaced on one thread is visible to readers on other threads.
     */
    public static volatile ConstantProvider cacheHolder = new ConstantProvider(7);

}
