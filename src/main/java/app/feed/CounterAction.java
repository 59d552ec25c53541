package app.feed;

import core.Unit;
import functions.Callback;
import runtime.CounterState;

public final class CounterAction implements Callback {
    public final CounterState counter;
    public final int kind;

    public CounterAction(CounterState counterState, int i) {
        this.kind = i;
        this.counter = counterState;
    }

    @Override // functions.Callback
    public final Object invoke() {
        // Kind 0 resets the counter to zero. Every other kind adds one, so 4 becomes 5.
        switch (this.kind) {
            case 0:
                this.counter.set(0);
                break;
            case 1:
                CounterState counterState = this.counter;
                counterState.set(counterState.get() + 1);
                break;
            default:
                CounterState counterState2 = this.counter;
                counterState2.set(counterState2.get() + 1);
                break;
        }
        return Unit.INSTANCE;
    }
}
