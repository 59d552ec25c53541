/*
 * Coroutine body that passes its captured scope, navigator, state holders and item list to
 * AppScreens.launchIfReady in a single call. It follows the SuspendLambda pattern: create copies
 * every captured value into a fresh instance bound to a new continuation, and invoke runs that
 * copy's body. This way each launch gets its own instance.
 */
package app.feed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;

public final class SyncSuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final kotlinx.coroutines.CoroutineScope scope;
    public final MutableState pagerState;
    public final MutableState verticalPagerState;
    public final MutableState panelState;
    public final MutableState selectionState;
    public final AppNavigator host;
    public final SnapshotStateList items;
    public final MutableState editState;
    public final MutableState draftState;
    public final MutableState errorState;

    public SyncSuspendLambda(kotlinx.coroutines.CoroutineScope scope, MutableState pagerState, MutableState verticalPagerState, MutableState panelState, MutableState selectionState, AppNavigator host, SnapshotStateList items, MutableState editState, MutableState draftState, MutableState errorState, kotlin.coroutines.Continuation continuation) {
        // Arity 2 matches the scope-and-continuation pair that invoke receives.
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
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new SyncSuspendLambda(this.scope, this.pagerState, this.verticalPagerState, this.panelState, this.selectionState, this.host, this.items, this.editState, this.draftState, this.errorState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is only cast here; the copy keeps the scope captured at construction.
        SyncSuspendLambda syncSuspendLambda = (SyncSuspendLambda) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // The body has no suspension point, so invokeSuspend finishes within this call and invoke
        // returns Unit directly.
        syncSuspendLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows when resumed with a failure result, before any work begins.
        kotlin.ResultKt.throwOnFailure(obj);
        AppScreens.launchIfReady(this.host, this.scope, this.pagerState, this.verticalPagerState, this.panelState, this.selectionState, this.editState, this.draftState, this.errorState, this.items);
        return kotlin.Unit.INSTANCE;
    }
}
