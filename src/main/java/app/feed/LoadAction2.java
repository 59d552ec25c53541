/*
 * Bundles a page index, a coroutine scope, seven mutable states, an int counter state, a page
 * callback and a snapshot list into a no-argument action. When invoked, the action hands all of
 * them to FeedContent.resetAndLaunch and returns Unit.
 */
package app.feed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.snapshots.SnapshotStateList;

public final class LoadAction2 implements Function0 {

    public final SnapshotStateList owner;
    public final MutableIntState holder;
    public final MutableState loading;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final MutableState items;
    public final int page;
    public final Function1 onPage;
    public final MutableState error;
    public final MutableState retry;
    public final MutableState selected;
    public final MutableState pending;
    public final MutableState visible;

    /**
     * The seven MutableState parameters map in order to loading, items, error, retry, selected,
     * pending and visible. The counter, the callback and the list come after them.
     */
    public LoadAction2(int i, kotlinx.coroutines.CoroutineScope coroutineScope, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, MutableIntState counterState, Function1 function1, SnapshotStateList colorScheme) {
        this.owner = colorScheme;
        this.holder = counterState;
        this.loading = mutableState;
        this.scope = coroutineScope;
        this.items = mutableState2;
        this.page = i;
        this.onPage = function1;
        this.error = mutableState3;
        this.retry = mutableState4;
        this.selected = mutableState5;
        this.pending = mutableState6;
        this.visible = mutableState7;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Arguments must follow resetAndLaunch's parameter order. Swapping two MutableState
        // arguments would still compile but would feed one state where another is expected, so
        // this order has to match that method.
        FeedContent.resetAndLaunch(this.page, this.scope, this.loading, this.items, this.error, this.retry, this.selected, this.pending, this.visible, this.holder, this.onPage, this.owner);
        return Unit.INSTANCE;
    }
}
