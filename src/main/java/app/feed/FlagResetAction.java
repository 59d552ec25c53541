/*
 * Provides two ways to close a note action, and both start by setting flag to false. Case 0 reads
 * a confirmation state; only when it is true does it add the note id to CacheRegistry.queueCache,
 * and it calls refreshContent when notify is set. Case 1 launches
 * HistoryActionCoroutineKt.deletePostTask for the note in the given scope. The value field holds
 * the confirmation state in case 0 and the coroutine scope in case 1.
 */
package app.feed;

import app.news.Note;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final class FlagResetAction implements Function0 {
    public final int caseIndex;
    public final Note item;
    public final boolean notify;
    public final AppNavigator host;
    public final MutableState flag;
    public final Object value;

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0:
                MutableState confirmedState = (MutableState) this.value;
                // flag is cleared before the check, so it ends false whether or not the action was
                // confirmed.
                this.flag.setValue(Boolean.valueOf(false));
                // Only a confirmed action queues the note for caching
                if (((Boolean) confirmedState.getValue()).booleanValue()) {
                    CacheRegistry.queueCache.add(Integer.valueOf(this.item.getId()));
                    if (this.notify) {
                        this.host.refreshContent();
                    }
                }
                return Unit.INSTANCE;
            default:
                kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.value;
                this.flag.setValue(Boolean.valueOf(false));
                // The deletion task runs asynchronously in the passed scope, so invoke returns
                // before it finishes; notify is forwarded to the task.
                kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, HistoryActionCoroutineKt.deletePostTask(this.item, this.host, this.notify));
                return Unit.INSTANCE;
        }
    }

    /**
     * Case 0: value holds the confirmation state.
     */
    public FlagResetAction(Note note, boolean notify, AppNavigator screenHost, MutableState flagState, MutableState confirmedState) {
        this.caseIndex = 0;
        this.item = note;
        this.notify = notify;
        this.host = screenHost;
        this.flag = flagState;
        this.value = confirmedState;
    }

    /**
     * Case 1: value holds the coroutine scope.
     */
    public FlagResetAction(kotlinx.coroutines.CoroutineScope coroutineScope, MutableState flagState, Note note, AppNavigator screenHost, boolean notify) {
        this.caseIndex = 1;
        this.value = coroutineScope;
        this.flag = flagState;
        this.item = note;
        this.host = screenHost;
        this.notify = notify;
    }
}
