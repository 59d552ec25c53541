/*
 * Writes one fixed value into a MutableState, chosen by the kind set at construction, so many
 * small click handlers share one class. Kinds 0, 1, 9, 10 and 11 go through AppScreens.setFlag2,
 * with true for 0 and false for the rest. The others set null, Boolean.TRUE, Boolean.FALSE or an
 * Integer directly, and kind 15 flips the current Boolean. The state is untyped, so the caller
 * must pair each kind with a state of the matching value type.
 */
package app.feed;

import androidx.compose.runtime.MutableState;

public final class StateResetAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final MutableState state;

    public StateResetAction(MutableState mutableState, int i) {
        this.kind = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        // Kind 29 and every unlisted value, negatives included, fall to default and store TRUE, as
        // kinds 7, 12, 13, 21, 23, 25, 26 and 28 do.
        switch (this.kind) {
            case 0:
                AppScreens.setFlag2(this.state, true);
                return kotlin.Unit.INSTANCE;
            case 1:
                AppScreens.setFlag2(this.state, false);
                return kotlin.Unit.INSTANCE;
            case 2:
                // Kinds 2, 4, 5, 6, 14, 16 and 27 store null; kinds 3, 8, 22 and 24 store FALSE.
                this.state.setValue(null);
                return kotlin.Unit.INSTANCE;
            case 3:
                this.state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 4:
                this.state.setValue(null);
                return kotlin.Unit.INSTANCE;
            case 5:
                this.state.setValue(null);
                return kotlin.Unit.INSTANCE;
            case 6:
                this.state.setValue(null);
                return kotlin.Unit.INSTANCE;
            case 7:
                this.state.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            case 8:
                this.state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 9:
                AppScreens.setFlag2(this.state, false);
                return kotlin.Unit.INSTANCE;
            case 10:
                AppScreens.setFlag2(this.state, false);
                return kotlin.Unit.INSTANCE;
            case 11:
                AppScreens.setFlag2(this.state, false);
                return kotlin.Unit.INSTANCE;
            case 12:
                this.state.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            case 13:
                this.state.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            case 14:
                this.state.setValue(null);
                return kotlin.Unit.INSTANCE;
            case 15:
                // Reads the current value as a Boolean and stores its negation, so false becomes
                // true. A null value throws NullPointerException on unboxing and a non-Boolean
                // value throws ClassCastException, and either way the state is left unchanged.
                this.state.setValue(Boolean.valueOf(!((Boolean) this.state.getValue()).booleanValue()));
                return kotlin.Unit.INSTANCE;
            case 16:
                this.state.setValue(null);
                return kotlin.Unit.INSTANCE;
            case 17:
                // The 2 is autoboxed to an Integer, the same value kind 20 stores; kind 18 stores
                // 1 and kind 19 stores 3.
                this.state.setValue(2);
                return kotlin.Unit.INSTANCE;
            case 18:
                this.state.setValue(Integer.valueOf(1));
                return kotlin.Unit.INSTANCE;
            case 19:
                this.state.setValue(Integer.valueOf(3));
                return kotlin.Unit.INSTANCE;
            case 20:
                this.state.setValue(Integer.valueOf(2));
                return kotlin.Unit.INSTANCE;
            case 21:
                this.state.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            case 22:
                this.state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 23:
                this.state.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            case 24:
                this.state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 25:
                this.state.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            case 26:
                this.state.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            case 27:
                this.state.setValue(null);
                return kotlin.Unit.INSTANCE;
            case 28:
                this.state.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            default:
                this.state.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
        }
    }
}
