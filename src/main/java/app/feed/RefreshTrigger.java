package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Captures all the state for one CommentSubmitCoroutine. The constructor and the coroutine take
 * these values in different orders, and most share the type p0.u0_2. A swapped position therefore
 * compiles but puts a state into the wrong slot.
 */
public final class RefreshTrigger implements Function0 {
    public final ia.a0_2 scope;
    public final p0.u0_2 loading;
    public final z0.q_2 repository;
    public final AppNavigator host;
    public final p0.u0_2 lastRefresh;
    public final p0.u0_2 count;
    public final int pages;
    public final p0.u0_2 currentPage;
    public final z0.q_2 source;
    public final p0.y0_2 navigator;
    public final p0.u0_2 title;
    public final p0.u0_2 query;
    public final y9.c_2 renderer;
    public final p0.u0_2 dismissed;
    public final p0.u0_2 selectedTab;
    public final p0.u0_2 sortOrder;
    public final p0.u0_2 filterState;
    public final p0.u0_2 errorState;

    @Override
    public final Object invoke() {
        // loading turns true before the coroutine is handed off, and loading is also passed to it
        // as the last state. Each call hands off a new coroutine, whatever loading holds.
        this.loading.setValue(Boolean.valueOf(true));
        ia.d0_2.v(this.scope, null, null, new CommentSubmitCoroutine(this.repository, this.host, this.lastRefresh, this.count, this.pages, this.currentPage, this.source, this.navigator, this.title, this.scope, this.query, this.renderer, this.dismissed, this.selectedTab, this.sortOrder, this.filterState, this.errorState, this.loading, null), 3);
        return Unit.INSTANCE;
    }

    public RefreshTrigger(ia.a0_2 scope, p0.u0_2 loading, z0.q_2 repository, AppNavigator screenHost, p0.u0_2 lastRefresh, p0.u0_2 count, int pages, p0.u0_2 currentPage, z0.q_2 source, p0.y0_2 navigator, p0.u0_2 title, p0.u0_2 query, y9.c_2 renderer, p0.u0_2 dismissed, p0.u0_2 selectedTab, p0.u0_2 sortOrder, p0.u0_2 filterState, p0.u0_2 errorState) {
        this.scope = scope;
        this.loading = loading;
        this.repository = repository;
        this.host = screenHost;
        this.lastRefresh = lastRefresh;
        this.count = count;
        this.pages = pages;
        this.currentPage = currentPage;
        this.source = source;
        this.navigator = navigator;
        this.title = title;
        this.query = query;
        this.renderer = renderer;
        this.dismissed = dismissed;
        this.selectedTab = selectedTab;
        this.sortOrder = sortOrder;
        this.filterState = filterState;
        this.errorState = errorState;
    }
}
