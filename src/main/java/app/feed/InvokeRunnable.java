/*
 * Runnable that, when run, reads a nullable one-argument function from a Compose state. If the
 * function is present, it is called with the list captured at construction.
 */
package app.feed;

import androidx.compose.runtime.MutableState;
import java.util.List;
import kotlin.jvm.functions.Function1;

public final class InvokeRunnable implements Runnable {
    public final int f;
    public final MutableState g;
    public final Object h;

    public InvokeRunnable(MutableState mutableState, List list, int i) {
        this.f = i;
        this.g = mutableState;
        this.h = list;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Both branches behave the same. The state is read inside run, so the callback current at
        // execution time is used. A null state value turns the run into a no-op.
        switch (this.f) {
            case 0:
                Function1 function1 = (Function1) this.g.getValue();
                if (function1 != null) {
                    function1.invoke(this.h);
                    return;
                }
                return;
            default:
                Function1 function12 = (Function1) this.g.getValue();
                if (function12 != null) {
                    function12.invoke(this.h);
                    return;
                }
                return;
        }
    }
}
