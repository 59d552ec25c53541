/*
 * Click action that restarts paging. It sets pageIndex to 0 and pageCount to 1, then calls
 * FeedContent.requestNextPage to load again with the captured title, subtitle, coroutine scope and
 * remaining state holders.
 */
package app.feed;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;

public final class ResetStateAction implements Function0 {
    /**
     * Reset to 0 on every invoke, before the page request runs.
     */
    public final MutableState pageIndex;
    public final MutableState pageCount;
    public final CoroutineScope scope;
    public final MutableState thirdState;
    public final String title;
    public final String subtitle;
    /**
     * A snapshot list handed to requestNextPage along with the states.
     */
    public final SnapshotStateList modifier;
    public final MutableState fourthState;
    public final MutableState fifthState;
    public final MutableState sixthState;
    public final MutableState seventhState;

    public ResetStateAction(String title, String subtitle, CoroutineScope scope, MutableState pageIndex, MutableState pageCount, MutableState thirdState, MutableState fourthState, MutableState fifthState, MutableState sixthState, MutableState seventhState, SnapshotStateList modifier) {
        this.pageIndex = pageIndex;
        this.pageCount = pageCount;
        this.scope = scope;
        this.thirdState = thirdState;
        this.title = title;
        this.subtitle = subtitle;
        this.modifier = modifier;
        this.fourthState = fourthState;
        this.fifthState = fifthState;
        this.sixthState = sixthState;
        this.seventhState = seventhState;
    }

    @Override
    public final Object invoke() {
        MutableState pageIndex = this.pageIndex;
        // The two resets come before requestNextPage, so it sees index 0 and count 1 rather than
        // the previous page values.
        pageIndex.setValue(0);
        MutableState pageCount = this.pageCount;
        pageCount.setValue(1);
        // requestNextPage takes thirdState before pageIndex and pageCount, an order that differs
        // from the constructor's. Keep the positions matched when editing either signature.
        FeedContent.requestNextPage(title, subtitle, scope, thirdState, pageIndex, pageCount, fourthState, fifthState, sixthState, seventhState, modifier);
        return Unit.INSTANCE;
    }
}
