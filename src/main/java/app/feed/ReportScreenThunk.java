/*
 * Adapts ActionComposables.ReportSheet to a three-argument lambda that receives a ColumnScope, a
 * Composer and an Integer. It keeps twenty captured values: twelve MutableStates, a scope, a
 * SheetState, two Function0 actions, three booleans and a Note. They go to ReportSheet in
 * constructor order, ahead of the three call-time arguments. The incoming changed value is passed
 * on untouched rather than rebuilt through updateChangedFlags.
 */
package app.feed;

import app.news.Note;
import androidx.compose.material3.SheetState;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.foundation.layout.ColumnScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

public final class ReportScreenThunk implements Function3 {
    public final MutableState stateA;
    public final CoroutineScope scope;
    public final SheetState host;
    public final Function0 action;
    public final MutableState stateB;
    public final MutableState stateC;
    public final MutableState stateD;
    public final MutableState stateE;
    public final boolean enabled;
    public final MutableState stateF;
    public final boolean flagA;
    public final MutableState stateG;
    public final MutableState stateH;
    public final Note report;
    public final MutableState stateI;
    public final MutableState stateJ;
    public final MutableState stateK;
    public final boolean flagB;
    public final Function0 extraAction;
    public final MutableState stateL;

    /**
     * The booleans sit between the states: enabled after stateE, flagA after stateF, flagB after
     * stateK. This matches ReportSheet's order. Two MutableStates swapped by position would still
     * compile and silently wire the wrong state.
     */
    public ReportScreenThunk(MutableState stateA, CoroutineScope scope, SheetState host, Function0 action, MutableState stateB, MutableState stateC, MutableState stateD, MutableState stateE, boolean enabled, MutableState stateF, boolean flagA, MutableState stateG, MutableState stateH, Note report, MutableState stateI, MutableState stateJ, MutableState stateK, boolean flagB, Function0 extraAction, MutableState stateL) {
        this.stateA = stateA;
        this.scope = scope;
        this.host = host;
        this.action = action;
        this.stateB = stateB;
        this.stateC = stateC;
        this.stateD = stateD;
        this.stateE = stateE;
        this.enabled = enabled;
        this.stateF = stateF;
        this.flagA = flagA;
        this.stateG = stateG;
        this.stateH = stateH;
        this.report = report;
        this.stateI = stateI;
        this.stateJ = stateJ;
        this.stateK = stateK;
        this.flagB = flagB;
        this.extraAction = extraAction;
        this.stateL = stateL;
    }

    @Override
    public final Object invoke(Object sortKeyValue, Object composerValue, Object changedValue) {
        // The value named sortKeyValue carries the ColumnScope. It is passed after all captured
        // values and before the composer.
        ColumnScope sortKey = (ColumnScope) sortKeyValue;
        Composer composer = (Composer) composerValue;
        int changed = (Integer) changedValue;
        ActionComposables.ReportSheet(this.stateA, this.scope, this.host, this.action, this.stateB, this.stateC, this.stateD, this.stateE, this.enabled, this.stateF, this.flagA, this.stateG, this.stateH, this.report, this.stateI, this.stateJ, this.stateK, this.flagB, this.extraAction, this.stateL, sortKey, composer, changed);
        return Unit.INSTANCE;
    }
}
