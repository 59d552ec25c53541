/*
 * Runnable that writes a captured float into a MutableFloatState when run, so the update happens
 * on whichever thread later runs it.
 */
package app.feed;

import androidx.compose.runtime.MutableFloatState;


public final class SetFloatStateRunnable implements Runnable {
    public final float value;
    public final MutableFloatState state;

    public SetFloatStateRunnable(float f, MutableFloatState stateHolder) {
        this.value = f;
        this.state = stateHolder;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.state.setFloatValue(value);
    }
}
