/*
 * Compose DisposableEffect result whose dispose only reads the stored int and changes no state, so
 * disposing it has no visible effect.
 */
package app.feed;

import androidx.compose.runtime.DisposableEffectResult;

public final class NoOpAction implements DisposableEffectResult {
    public final int value;

    public NoOpAction(int i) {
        this.value = i;
    }

    @Override // p0.e0_2
    public final void dispose() {
        int i = this.value;
    }

    private void recycle() {
    }

    private void release() {
    }
}
