package app.defaults;

import lazymode.LazyMode;

public abstract class NoneHolder {
    /**
     * Created once when the class loads, from LazyMode.NONE and the shared RepliesCallbackFactory
     * instance.
     */
    public static final Object NONE_VALUE = lazyinit.Lazies.create(LazyMode.NONE, RepliesCallbackFactory.INSTANCE);
}
