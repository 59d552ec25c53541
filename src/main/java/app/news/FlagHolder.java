package app.news;

import app.tasks.ConstantProvider;

public abstract class FlagHolder {

    public static final la.r0_2 _instanceEnabledFlow = la.h0.b(Boolean.FALSE);
    /**
     * Being volatile, a provider replaced on one thread is visible to readers on other threads.
     */
    public static volatile ConstantProvider cacheHolder = new ConstantProvider(7);

}
