/*
 * Starts a community report submission from a click. It reads the selected ReportReason from
 * uiState and does nothing while that value is null. Otherwise it sets loadingFlag to true, clears
 * errorFlag and launches CommunityReportCoroutine in the captured scope. The coroutine receives
 * the note, the reason, the onDone callback and every captured state, including loadingFlag and
 * errorFlag.
 */
package app.feed;

import app.news.Note;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final class LoadRequestStarter implements Function0 {
    public final kotlinx.coroutines.CoroutineScope scope;
    public final MutableState uiState;
    public final MutableState loadingFlag;
    public final MutableState errorFlag;
    public final Note source;
    public final Function0 onDone;
    public final MutableState cursor;
    public final MutableState tab;
    public final MutableState page;
    public final MutableState items;
    public final MutableState selection;
    public final MutableState filter;
    public final MutableState total;

    @Override
    public final Object invoke() {
        // The reason is read once here and captured by the lambda, so changing uiState after the
        // click does not alter the running request.
        ReportReason reportReason = (ReportReason) this.uiState.getValue();
        if (reportReason != null) {
            this.loadingFlag.setValue(Boolean.valueOf(true));
            // Any earlier error is cleared before the new attempt, so a stale message does not
            // show during the load.
            this.errorFlag.setValue(null);
            // The lambda adapts the coroutine function to the (scope, continuation) shape that
            // launch expects, and the scope argument s is not used.
            kotlin.jvm.functions.Function2 communityReportCoroutine = (s, c) -> CommunityReportCoroutineKt.CommunityReportCoroutine(this.source, reportReason, this.onDone, this.cursor, this.tab, this.page, this.items, this.selection, this.filter, this.errorFlag, this.total, this.loadingFlag, (kotlin.coroutines.Continuation) c);
            kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, communityReportCoroutine);
        }
        return Unit.INSTANCE;
    }

    public LoadRequestStarter(kotlinx.coroutines.CoroutineScope scope, MutableState uiState, MutableState loadingFlag, MutableState errorFlag, Note note, Function0 onDone, MutableState cursor, MutableState tab, MutableState page, MutableState items, MutableState selection, MutableState filter, MutableState total) {
        this.scope = scope;
        this.uiState = uiState;
        this.loadingFlag = loadingFlag;
        this.errorFlag = errorFlag;
        this.source = note;
        this.onDone = onDone;
        this.cursor = cursor;
        this.tab = tab;
        this.page = page;
        this.items = items;
        this.selection = selection;
        this.filter = filter;
        this.total = total;
    }
}
