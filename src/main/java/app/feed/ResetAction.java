/*
 * No-argument action that first clears a pending state. It then asks FeedContent.launchIfReady to
 * start work with a navigator, a coroutine scope, seven mutable states and a snapshot list.
 */
package app.feed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.snapshots.SnapshotStateList;

public final class ResetAction implements Function0 {
    public final MutableState pendingState;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final MutableState listState;
    public final MutableState flagState;
    public final MutableState scrollState;
    public final MutableState playingState;
    public final AppNavigator story;
    public final SnapshotStateList composer;
    public final MutableState errorState;
    public final MutableState readyState;

    /**
     * The seven MutableState parameters map in order to pending, list, flag, scroll, playing,
     * error and ready.
     */
    public ResetAction(AppNavigator screenHost, kotlinx.coroutines.CoroutineScope actionHandler, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, SnapshotStateList colorScheme) {
        this.pendingState = mutableState;
        this.scope = actionHandler;
        this.listState = mutableState2;
        this.flagState = mutableState3;
        this.scrollState = mutableState4;
        this.playingState = mutableState5;
        this.story = screenHost;
        this.composer = colorScheme;
        this.errorState = mutableState6;
        this.readyState = mutableState7;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The pending state is cleared before the call, and the same state is passed to
        // launchIfReady, so that method sees a null pending value at its start.
        this.pendingState.setValue(null);
        // launchIfReady expects pending after error and ready and the list last, which differs
        // from the field order, so the argument order must follow that method.
        FeedContent.launchIfReady(this.story, this.scope, this.listState, this.flagState, this.scrollState, this.playingState, this.errorState, this.readyState, this.pendingState, this.composer);
        return Unit.INSTANCE;
    }
}
