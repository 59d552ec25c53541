/*
 * Runnable that, when run, reads a Function1 from a shared state holder and calls it with the int
 * captured at construction. The function is read when the runnable executes, not when it is built.
 * So whatever function the state holds at that moment is the one called. If the state holds null,
 * nothing happens. Every kind value takes this same path.
 */
package app.feed;

import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;

public final class DeferredCallbackRunnable implements Runnable {
    public final int kind;
    public final int argument;
    public final MutableState callbackState;

    public DeferredCallbackRunnable(MutableState mutableState, int i, int i2) {
        kind = i2;
        callbackState = mutableState;
        argument = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = kind;
        int i2 = argument;
        MutableState mutableState = callbackState;
        switch (i) {
            case 0:
                Function1 function1 = (Function1) mutableState.getValue();
                if (function1 != null) {
                    function1.invoke(i2);
                    break;
                }
                break;
            case 1:
                Function1 function12 = (Function1) mutableState.getValue();
                if (function12 != null) {
                    function12.invoke(i2);
                    break;
                }
                break;
            default:
                Function1 function13 = (Function1) mutableState.getValue();
                if (function13 != null) {
                    function13.invoke(i2);
                    break;
                }
                break;
        }
    }
}
