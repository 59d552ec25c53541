/*
 * Watches a flow of item positions and hands everything it captured to FeedContent.launchIfReady
 * when a position nears the end of the items list. Each emitted value is compared against the
 * list's current size, so the threshold moves as the list grows. The scope, navigator, seven
 * states and the list are passed on unchanged. emit does its work directly and returns Unit.
 */
package app.feed;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;

public final class PrefetchTrigger implements FlowCollector {
    public final MutableState stateF;
    public final MutableState stateG;

    @Override
    public final Object emit(Object index, kotlin.coroutines.Continuation continuation) {
        // Loads more once the visible index comes within three items of the end.
        if (((Number) index).intValue() >= this.items.size() - 3) {
            // With 20 items the threshold is 17, so index 17 calls through and 16 does not. With
            // three items any index from 0 qualifies. An empty list gives -3. The emitted value
            // must be a Number or the cast throws.
            MutableState stateF = this.stateF;
            MutableState stateG = this.stateG;
            FeedContent.launchIfReady(this.viewModel, this.scope, this.stateA, this.stateB, this.stateC, this.stateD, this.stateE, stateF, stateG, this.items);
        }
        return Unit.INSTANCE;
    }

    public final kotlinx.coroutines.CoroutineScope scope;
    public final AppNavigator viewModel;
    public final MutableState stateA;
    public final MutableState stateB;
    public final MutableState stateC;
    public final MutableState stateD;
    public final MutableState stateE;
    public final SnapshotStateList items;

    public PrefetchTrigger(AppNavigator viewModel, kotlinx.coroutines.CoroutineScope scope, MutableState stateA, MutableState stateB, MutableState stateC, MutableState stateD, MutableState stateE, MutableState stateF, MutableState stateG, SnapshotStateList items) {
        this.items = items;
        this.scope = scope;
        this.stateA = stateA;
        this.stateB = stateB;
        this.stateC = stateC;
        this.stateD = stateD;
        this.viewModel = viewModel;
        this.stateE = stateE;
        this.stateF = stateF;
        this.stateG = stateG;
    }
}
