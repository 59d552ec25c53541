package app.feed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;

/**
 * One-shot refresh that resets paging state and requests the first page again. Every state holder
 * is shared with FeedContent.requestNextPage.
 */
public final class RefreshSuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {
    public final MutableState isLoading;
    public final MutableState error;
    public final MutableState pageIndex;
    public final MutableState loadMode;
    public final MutableState isRefreshing;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final MutableState variants;
    public final String category;
    public final String query;
    public final SnapshotStateList listState;
    public final MutableState scrollState;

    public RefreshSuspendLambda(String category, String query, kotlinx.coroutines.CoroutineScope scope, MutableState isLoading, MutableState error, MutableState pageIndex, MutableState loadMode, MutableState isRefreshing, MutableState variants, MutableState render, kotlin.coroutines.Continuation continuation, SnapshotStateList listState) {
        super(1, continuation);
        this.isLoading = isLoading;
        this.error = error;
        this.pageIndex = pageIndex;
        this.loadMode = loadMode;
        this.isRefreshing = isRefreshing;
        this.scope = scope;
        this.variants = variants;
        this.category = category;
        this.query = query;
        this.listState = listState;
        this.scrollState = render;
    }

    @Override
    public final Object invoke(Object obj) {
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj;
        SnapshotStateList listState = this.listState;
        MutableState scrollState = this.scrollState;
        RefreshSuspendLambda lambda = new RefreshSuspendLambda(this.category, this.query, this.scope, this.isLoading, this.error, this.pageIndex, this.loadMode, this.isRefreshing,
                this.variants, scrollState, continuation, listState);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        MutableState isLoading = this.isLoading;
        boolean loading = (Boolean) isLoading.getValue();
        MutableState error = this.error;
        // Refresh proceeds only while loading is set or an error is present; otherwise the call
        // does nothing. The states are cleared before the request so it starts at page 0 with
        // loadMode 1.
        if (loading || (Throwable) error.getValue() != null) {
            isLoading.setValue(Boolean.FALSE);
            error.setValue(null);
            this.pageIndex.setValue(0);
            this.loadMode.setValue(1);
            this.isRefreshing.setValue(Boolean.TRUE);
            FeedContent.requestNextPage(this.category,
                    this.query,
                    this.scope,
                    this.variants,
                    this.pageIndex,
                    this.loadMode,
                    this.scrollState,
                    this.isRefreshing,
                    this.error,
                    this.isLoading,
                    this.listState
            );
        }
        return kotlin.Unit.INSTANCE;
    }
}
