package app.feed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;

/**
 * Suspend body that starts launchIfReady with the captured scope, states, host and items.
 */
public final class SyncSuspendLambda extends s9.i_2 implements y9.e_2 {

    public final na.c_2 scope;
    public final MutableState pagerState;
    public final MutableState verticalPagerState;
    public final MutableState panelState;
    public final MutableState selectionState;
    public final AppNavigator host;
    public final SnapshotStateList items;
    public final MutableState editState;
    public final MutableState draftState;
    public final MutableState errorState;

    public SyncSuspendLambda(na.c_2 scope, MutableState pagerState, MutableState verticalPagerState, MutableState panelState, MutableState selectionState, AppNavigator host, SnapshotStateList items, MutableState editState, MutableState draftState, MutableState errorState, q9.c_2 continuation) {
        super(2, continuation);
        this.scope = scope;
        this.pagerState = pagerState;
        this.verticalPagerState = verticalPagerState;
        this.panelState = panelState;
        this.selectionState = selectionState;
        this.host = host;
        this.items = items;
        this.editState = editState;
        this.draftState = draftState;
        this.errorState = errorState;
    }

    @Override
    public final q9.c_2 f(Object obj, q9.c_2 continuation) {
        // Copies every captured field into a new instance bound to the given continuation. Keep
        // this list in step with the constructor.
        return new SyncSuspendLambda(this.scope, this.pagerState, this.verticalPagerState, this.panelState, this.selectionState, this.host, this.items, this.editState, this.draftState, this.errorState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance and runs it. The arguments must be ia.a0_2 and q9.c_2,
        // or the casts throw.
        SyncSuspendLambda syncSuspendLambda = (SyncSuspendLambda) f((ia.a0_2) obj, (q9.c_2) obj2);
        m9.o_2 unit = m9.o_2.a;
        syncSuspendLambda.j(unit);
        return unit;
    }

    @Override
    public final Object j(Object obj) {
        // This body never suspends. Q runs on the incoming value, then launchIfReady runs once,
        // and unit is returned.
        s1.c_2.Q(obj);
        AppScreens.launchIfReady(this.host, this.scope, this.pagerState, this.verticalPagerState, this.panelState, this.selectionState, this.editState, this.draftState, this.errorState, this.items);
        return m9.o_2.a;
    }
}
