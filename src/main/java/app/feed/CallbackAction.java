/*
 * Turns a one-argument callback, a fixed string and a boolean state into a no-argument action. The
 * action passes the string to the callback and sets the state to false. The code given at
 * construction decides only which of those two steps runs first.
 */
package app.feed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CallbackAction implements Function0 {

    public final int f;
    public final Function1 g;
    public final String h;
    public final MutableState i;

    public CallbackAction(Function1 function1, String str, MutableState mutableState, int i) {
        this.f = i;
        this.g = function1;
        this.h = str;
        this.i = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.f) {
            case 0:
                this.g.invoke(this.h);
                this.i.setValue(Boolean.FALSE);
                break;
            // With any code other than 0 the state is cleared before the callback runs, so the
            // callback already sees false if it reads the state.
            default:
                this.i.setValue(Boolean.FALSE);
                this.g.invoke(this.h);
                break;
        }
        return Unit.INSTANCE;
    }
}
