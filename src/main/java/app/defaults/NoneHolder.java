/*
 * Holds a lazy value, made by RepliesCallbackFactory.INSTANCE, that is created without any
 * locking.
 */
package app.defaults;

import kotlin.LazyThreadSafetyMode;

public abstract class NoneHolder {
    public static final Object NONE_VALUE = kotlin.LazyKt.lazy(LazyThreadSafetyMode.NONE, RepliesCallbackFactory.INSTANCE);
}
