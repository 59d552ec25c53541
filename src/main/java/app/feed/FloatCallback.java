package app.feed;

// Passes the fixed value to the callback, whatever Throwable it is invoked with.
public final class FloatCallback implements y9.c_2 {
    
    public final float value;

    public final y9.c_2 callback;

    public FloatCallback(y9.c_2 function1, float f) {
        this.callback = function1;
        this.value = f;
    }

    @Override
    public Object invoke(Object p1) {
        // The argument p1 is never read. Every call passes the same boxed value.
        Float f = value;
        callback.invoke(f);
        return m9.o_2.a;
    }
}
