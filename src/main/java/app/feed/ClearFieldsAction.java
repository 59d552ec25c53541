package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * pending receives a String in case 0 and a Boolean in case 1, so a state shared by both cases
 * would switch types.
 */
public final class ClearFieldsAction implements Function0 {
    public final int caseIndex;
    public final p0.u0_2 queryState;
    public final p0.u0_2 queryCopy;
    public final p0.u0_2 pending;

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0:
                this.queryState.setValue(null);
                this.queryCopy.setValue(null);
                this.pending.setValue("");
                return Unit.INSTANCE;
            default:
                // This throws ClassCastException if queryState holds anything other than a String
                // or null.
                this.queryCopy.setValue((String) this.queryState.getValue());
                this.pending.setValue(Boolean.valueOf(false));
                return Unit.INSTANCE;
        }
    }

    public ClearFieldsAction(p0.u0_2 queryState, p0.u0_2 queryCopy, p0.u0_2 pending, int index) {
        this.caseIndex = index;
        this.queryState = queryState;
        this.queryCopy = queryCopy;
        this.pending = pending;
    }
}
