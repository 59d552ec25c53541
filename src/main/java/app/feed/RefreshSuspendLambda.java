/*
 * Runs one pull-to-refresh step as a one-argument suspend function over the feed's shared Compose
 * states. invoke builds a fresh instance bound to the given continuation and runs its body
 * directly. invokeSuspend resets the paging and status states and asks FeedContent.requestNextPage
 * for the first page. The same MutableState and SnapshotStateList objects are passed on, so
 * requestNextPage reads and writes the values cleared here.
 */
package app.feed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;

public final class RefreshSuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {
    public final MutableState updated;
    public final MutableState error;
    public final MutableState page;
    public final MutableState totalPages;
    public final MutableState refreshing;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final MutableState topic;
    public final String category;
    public final String query;
    public final SnapshotStateList stories;
    public final MutableState loading;

    public RefreshSuspendLambda(String category, String query, kotlinx.coroutines.CoroutineScope scope, MutableState updated, MutableState error, MutableState page, MutableState totalPages, MutableState refreshing, MutableState topic, MutableState loading, kotlin.coroutines.Continuation continuation, SnapshotStateList stories) {
        // The 1 given to the superclass is this lambda's arity.
        super(1, continuation);
        this.updated = updated;
        this.error = error;
        this.page = page;
        this.totalPages = totalPages;
        this.refreshing = refreshing;
        this.scope = scope;
        this.topic = topic;
        this.category = category;
        this.query = query;
        this.stories = stories;
        this.loading = loading;
    }

    @Override
    public final Object invoke(Object obj) {
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj;
        SnapshotStateList stories = this.stories;
        MutableState loading = this.loading;
        // A new instance is made for each call so that the run completes against the continuation
        // passed in; the captured state objects are shared by reference.
        RefreshSuspendLambda lambda = new RefreshSuspendLambda(this.category, this.query, this.scope, this.updated, this.error, this.page, this.totalPages, this.refreshing,
                this.topic, loading, continuation, stories);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // The body runs synchronously and its result is ignored; invoke always returns Unit.
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resume value carries a failure, before any state is touched.
        kotlin.ResultKt.throwOnFailure(obj);
        MutableState updated = this.updated;
        // Unboxing means a null in updated would throw here.
        boolean offline = (Boolean) updated.getValue();
        MutableState error = this.error;
        // Refresh proceeds only while updated is set (the page came from the offline copy) or an
        // error is present; otherwise the call does nothing. The states are cleared before the
        // request so it starts at page 0 with totalPages 1.
        if (offline || (Throwable) error.getValue() != null) {
            updated.setValue(Boolean.FALSE);
            error.setValue(null);
            this.page.setValue(0);
            this.totalPages.setValue(1);
            // refreshing is already true by the time requestNextPage runs.
            this.refreshing.setValue(Boolean.TRUE);
            FeedContent.requestNextPage(this.category,
                    this.query,
                    this.scope,
                    this.topic,
                    this.page,
                    this.totalPages,
                    this.loading,
                    this.refreshing,
                    this.error,
                    this.updated,
                    this.stories
            );
        }
        return kotlin.Unit.INSTANCE;
    }
}
