/*
 * Writes a fixed string into a MutableState when invoked. Every index runs the same assignment, so
 * the index never changes behaviour, and a null text is passed straight to setValue.
 */
package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final class StringSetter implements Function0 {
    public final int caseIndex;
    public final String text;
    public final MutableState state;

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0:
                this.state.setValue(this.text);
                return Unit.INSTANCE;
            case 1:
                this.state.setValue(this.text);
                return Unit.INSTANCE;
            case 2:
                this.state.setValue(this.text);
                return Unit.INSTANCE;
            case 3:
                this.state.setValue(this.text);
                return Unit.INSTANCE;
            default:
                this.state.setValue(this.text);
                return Unit.INSTANCE;
        }
    }

    /**
     * The same text is written on every invoke, so repeated clicks leave the state unchanged after
     * the first.
     */
    public StringSetter(String text, MutableState state, int index) {
        this.caseIndex = index;
        this.text = text;
        this.state = state;
    }
}
