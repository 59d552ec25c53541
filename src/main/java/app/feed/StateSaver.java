/*
 * A click handler that forwards its twelve captured values to FeedContent.resetAndLaunch. Both
 * branches make the same call, so the index has no effect on behaviour. The argument order differs
 * from the constructor's: resetAndLaunch takes limit and scope first and repo last. Anyone adding
 * a field must place it correctly in both lists.
 */
package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;

public final class StateSaver implements Function0 {
    public final int caseIndex;
    public final SnapshotStateList repo;
    public final MutableIntState navigator;
    public final MutableState stateA;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final MutableState stateB;
    public final int limit;
    public final kotlin.jvm.functions.Function1 renderer;
    public final MutableState loading;
    public final MutableState items;
    public final MutableState error;
    public final MutableState page;
    public final MutableState total;

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0:
                // Arguments are passed in the order limit, scope, stateA, stateB, loading, items,
                // error, page, total, navigator, renderer and then repo, which does not match the
                // order in which the constructor receives them.
                FeedContent.resetAndLaunch(this.limit, this.scope, this.stateA, this.stateB, this.loading, this.items, this.error, this.page, this.total, this.navigator, this.renderer, this.repo);
                return Unit.INSTANCE;
            default:
                FeedContent.resetAndLaunch(this.limit, this.scope, this.stateA, this.stateB, this.loading, this.items, this.error, this.page, this.total, this.navigator, this.renderer, this.repo);
                return Unit.INSTANCE;
        }
    }

    /**
     * index is stored only to choose between two identical branches.
     */
    public StateSaver(SnapshotStateList repo, MutableIntState navigator, MutableState stateA, kotlinx.coroutines.CoroutineScope scope, MutableState stateB, int limit, kotlin.jvm.functions.Function1 renderer, MutableState loading, MutableState items, MutableState error, MutableState page, MutableState total, int index) {
        this.caseIndex = index;
        this.repo = repo;
        this.navigator = navigator;
        this.stateA = stateA;
        this.scope = scope;
        this.stateB = stateB;
        this.limit = limit;
        this.renderer = renderer;
        this.loading = loading;
        this.items = items;
        this.error = error;
        this.page = page;
        this.total = total;
    }
}
