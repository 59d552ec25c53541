package app.feed;

/**
 * One-shot refresh that resets paging state and requests the first page again. Every state holder
 * is shared with FeedContent.requestNextPage.
 */
public final class RefreshSuspendLambda extends s9.i_2 implements y9.c_2 {
    public final p0.u0_2 isLoading;
    public final p0.u0_2 error;
    public final p0.u0_2 pageIndex;
    public final p0.u0_2 loadMode;
    public final p0.u0_2 isRefreshing;
    public final na.c_2 scope;
    public final p0.u0_2 variants;
    public final String category;
    public final String query;
    public final z0.q_2 listState;
    public final p0.u0_2 scrollState;

    public RefreshSuspendLambda(String category, String query, na.c_2 scope, p0.u0_2 isLoading, p0.u0_2 error, p0.u0_2 pageIndex, p0.u0_2 loadMode, p0.u0_2 isRefreshing, p0.u0_2 variants, p0.u0_2 render, q9.c_2 continuation, z0.q_2 listState) {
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
        q9.c_2 continuation = (q9.c_2) obj;
        z0.q_2 listState = this.listState;
        p0.u0_2 scrollState = this.scrollState;
        RefreshSuspendLambda lambda = new RefreshSuspendLambda(this.category, this.query, this.scope, this.isLoading, this.error, this.pageIndex, this.loadMode, this.isRefreshing,
                this.variants, scrollState, continuation, listState);
        m9.o_2 unit = m9.o_2.a;
        lambda.j(unit);
        return unit;
    }

    @Override
    public final Object j(Object obj) {
        s1.c_2.Q(obj);
        p0.u0_2 isLoading = this.isLoading;
        boolean loading = (Boolean) isLoading.getValue();
        p0.u0_2 error = this.error;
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
        return m9.o_2.a;
    }
}
