/*
 * Provides two actions over three shared states, chosen by the index passed in. Index 0 clears
 * queryState and queryCopy to null and sets pending to an empty string. Any other index copies
 * queryState into queryCopy and sets pending to false.
 */
package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final class ClearFieldsAction implements Function0 {
    public final int caseIndex;
    public final MutableState queryState;
    public final MutableState queryCopy;
    public final MutableState pending;

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0:
                this.queryState.setValue(null);
                this.queryCopy.setValue(null);
                // pending receives a String here and a Boolean in the other branch, so each caller
                // must pass a state that holds the matching type.
                this.pending.setValue("");
                return Unit.INSTANCE;
            default:
                // The cast requires queryState to hold a String or null, and null copies through
                // as null.
                this.queryCopy.setValue((String) this.queryState.getValue());
                this.pending.setValue(Boolean.valueOf(false));
                return Unit.INSTANCE;
        }
    }

    public ClearFieldsAction(MutableState queryState, MutableState queryCopy, MutableState pending, int index) {
        this.caseIndex = index;
        this.queryState = queryState;
        this.queryCopy = queryCopy;
        this.pending = pending;
    }
}
