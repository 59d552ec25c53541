package app.feed;

// Runs both callbacks in order, whatever Throwable it is invoked with.
public final class PairedCallback implements y9.c_2 {
    public final y9.a_2 first;
    public final int kind;
    public final y9.a_2 second;

    public PairedCallback(y9.a_2 a, y9.a_2 b, int kind) {
        this.kind = kind;
        this.first = a;
        this.second = b;
    }

    @Override
    public Object invoke(Object p) {
        int kind = this.kind;
        // All three branches are identical, so kind never changes behaviour. The argument p is
        // unused.
        switch (kind) {
            case 0: {
                y9.a_2 a = first;
                // If first throws, second never runs.
                a.invoke();
                y9.a_2 b = second;
                b.invoke();
                break;
            }
            case 1: {
                y9.a_2 a = first;
                a.invoke();
                y9.a_2 b = second;
                b.invoke();
                break;
            }
            default: {
                y9.a_2 a = first;
                a.invoke();
                y9.a_2 b = second;
                b.invoke();
                break;
            }
        }
        return m9.o_2.a;
    }
}
