package app.feed;

import runtime.StateHolder;

/**
 * The float is captured at construction, so every run writes that same value.
 */
public final class SetFloatStateRunnable implements Runnable {
    public final float value;
    public final StateHolder state;

    public SetFloatStateRunnable(float f, StateHolder stateHolder) {
        this.value = f;
        this.state = stateHolder;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.state.setFloat(value);
    }
}
