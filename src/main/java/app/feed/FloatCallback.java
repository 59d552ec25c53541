package app.feed;

// Passes the fixed value to the callback, whatever Throwable it is invoked with.
public final class FloatCallback implements kotlin.jvm.functions.Function1 {
    
    public final float value;

    public final kotlin.jvm.functions.Function1 callback;

    public FloatCallback(kotlin.jvm.functions.Function1 function1, float f) {
        this.callback = function1;
        this.value = f;
    }

    @Override
    public Object invoke(Object p1) {
        // The argument p1 is never read. Every call passes the same boxed value.
        Float f = value;
        callback.invoke(f);
        return kotlin.Unit.INSTANCE;
    }
}
