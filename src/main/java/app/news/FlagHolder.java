package app.news;

import app.tasks.ConstantProvider;

public abstract class FlagHolder {

    public static final kotlinx.coroutines.flow.MutableStateFlow _instanceEnabledFlow = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(Boolean.FALSE);
    /**
     * Being volatile, a provider replaced on one thread is visible to readers on other threads.
     */
    public static volatile ConstantProvider cacheHolder = new ConstantProvider(7);

}
