/*
 * Callback that updates a shared MutableIntState: kind 0 resets it to zero, and any other kind
 * adds one to its current value. The increment reads and then writes, so a count of 4 becomes 5.
 * There is no upper bound, so Integer.MAX_VALUE would wrap around to Integer.MIN_VALUE.
 */
package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableIntState;

public final class CounterAction implements Function0 {
    public final MutableIntState counter;
    public final int kind;

    public CounterAction(MutableIntState counterState, int i) {
        this.kind = i;
        this.counter = counterState;
    }

    @Override // functions.Callback
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.counter.setIntValue(0);
                break;
            case 1:
                MutableIntState counterState = this.counter;
                counterState.setIntValue(counterState.getIntValue() + 1);
                break;
            default:
                MutableIntState counterState2 = this.counter;
                counterState2.setIntValue(counterState2.getIntValue() + 1);
                break;
        }
        return Unit.INSTANCE;
    }
}
