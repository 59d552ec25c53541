/*
 * Resets a pair of MutableStates in one of two ways, chosen by the caller-supplied kind.
 */
package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final class ResetThunk implements Function0 {
    public final int kind;

    public ResetThunk(int kind, MutableState loading, MutableState error) {
        this.kind = kind;
        this.loading = loading;
        this.error = error;
    }

    public final MutableState loading;
    public final MutableState error;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
        // Kind 0 treats error as holding a Boolean. loading goes through AppScreens.setFlag2 with
        // false, and error becomes true.
        AppScreens.setFlag2(this.loading, false);
        this.error.setValue(true);
                break;
            }
            default: {
        // Any other kind, negatives included, stores null in loading and the empty String in
        // error.
        this.loading.setValue(null);
        this.error.setValue("");
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
