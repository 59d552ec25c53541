package app.feed;

import app.news.Note;
import app.ui.lambda.d4_2;
import m9.Unit;
import na.c_2;
import p0.q_2;
import p0.u0_2;
import v.x_2;
import y9.a_2;
import y9.f_2;

/**
 * Forwards twenty captured values plus the three call arguments to ReportSheet. Many are u0_2
 * states or booleans, so a swapped argument here or in the constructor still compiles. Keep both
 * orders matching ReportSheet's parameters.
 */
public final class ReportScreenThunk implements f_2 {
    public final u0_2 stateA;
    public final c_2 scope;
    public final d4_2 host;
    public final a_2 action;
    public final u0_2 stateB;
    public final u0_2 stateC;
    public final u0_2 stateD;
    public final u0_2 stateE;
    public final boolean enabled;
    public final u0_2 stateF;
    public final boolean flagA;
    public final u0_2 stateG;
    public final u0_2 stateH;
    public final Note report;
    public final u0_2 stateI;
    public final u0_2 stateJ;
    public final u0_2 stateK;
    public final boolean flagB;
    public final a_2 extraAction;
    public final u0_2 stateL;

    public ReportScreenThunk(u0_2 stateA, c_2 scope, d4_2 host, a_2 action, u0_2 stateB, u0_2 stateC, u0_2 stateD, u0_2 stateE, boolean enabled, u0_2 stateF, boolean flagA, u0_2 stateG, u0_2 stateH, Note report, u0_2 stateI, u0_2 stateJ, u0_2 stateK, boolean flagB, a_2 extraAction, u0_2 stateL) {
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
    public final Object b(Object sortKeyValue, Object composerValue, Object changedValue) {
        x_2 sortKey = (x_2) sortKeyValue;
        q_2 composer = (q_2) composerValue;
        // changed is unboxed directly, so a null changedValue throws here. Unlike the other
        // thunks, this one passes it on unmodified.
        int changed = (Integer) changedValue;
        ActionComposables.ReportSheet(this.stateA, this.scope, this.host, this.action, this.stateB, this.stateC, this.stateD, this.stateE, this.enabled, this.stateF, this.flagA, this.stateG, this.stateH, this.report, this.stateI, this.stateJ, this.stateK, this.flagB, this.extraAction, this.stateL, sortKey, composer, changed);
        return Unit.INSTANCE;
    }
}
