package app.news;

import app.tasks.ConstantProvider;

public abstract class CounterHolder {

    public static final la.r0_2 _instanceCountFlow = la.h0.b(Long.valueOf(0L));
    /**
     * Alias of _instanceCountFlow, which starts at 0L. Both names refer to one object.
     */
    public static final la.r0_2 instanceCount = _instanceCountFlow;
    public static volatile ConstantProvider cache = new ConstantProvider(8);

}
