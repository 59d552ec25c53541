/*
 * Ignores its argument and calls first, then second, then returns Unit. If first throws, second
 * does not run.
 */
package app.feed;

// Runs both callbacks in order, whatever Throwable it is invoked with.
public final class PairedCallback implements kotlin.jvm.functions.Function1 {
    public final kotlin.jvm.functions.Function0 first;
    public final int kind;
    public final kotlin.jvm.functions.Function0 second;

    /**
     * The Function0 passed as a always runs before the one passed as b, whatever kind is.
     */
    public PairedCallback(kotlin.jvm.functions.Function0 a, kotlin.jvm.functions.Function0 b, int kind) {
        this.kind = kind;
        this.first = a;
        this.second = b;
    }

    @Override
    public Object invoke(Object p) {
        int kind = this.kind;
        // The three branches are identical, so any int value of kind, including values other than
        // 0 and 1, produces the same two calls.
        switch (kind) {
            case 0: {
                kotlin.jvm.functions.Function0 a = first;
                a.invoke();
                kotlin.jvm.functions.Function0 b = second;
                b.invoke();
                break;
            }
            case 1: {
                kotlin.jvm.functions.Function0 a = first;
                a.invoke();
                kotlin.jvm.functions.Function0 b = second;
                b.invoke();
                break;
            }
            default: {
                kotlin.jvm.functions.Function0 a = first;
                a.invoke();
                kotlin.jvm.functions.Function0 b = second;
                b.invoke();
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
