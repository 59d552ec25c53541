/*
 * Holds everything a comment submission needs. When invoked, it sets loading to true and then
 * launches CommentSubmitCoroutine in the captured scope. That launch passes every captured value,
 * plus the scope and the loading state, so the coroutine can update the lists, paging, tab, sort,
 * filter and error states. Nothing here stops repeated calls, and each invoke starts a new
 * coroutine over the same shared states.
 */
package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;

public final class RefreshTrigger implements Function0 {
    public final kotlinx.coroutines.CoroutineScope scope;
    public final MutableState loading;
    public final SnapshotStateList repository;
    public final AppNavigator host;
    public final MutableState lastRefresh;
    public final MutableState count;
    public final int pages;
    public final MutableState currentPage;
    public final SnapshotStateList source;
    public final MutableIntState navigator;
    public final MutableState title;
    public final MutableState query;
    public final kotlin.jvm.functions.Function1 renderer;
    public final MutableState dismissed;
    public final MutableState selectedTab;
    public final MutableState sortOrder;
    public final MutableState filterState;
    public final MutableState errorState;

    @Override
    public final Object invoke() {
        // loading is set before the launch, so it already reads true when the coroutine is
        // dispatched.
        this.loading.setValue(Boolean.valueOf(true));
        // The scope appears twice: once as the scope the coroutine runs in, and once as one of its
        // arguments. loading is passed after errorState.
        kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CommentSubmitCoroutine(this.repository, this.host, this.lastRefresh, this.count, this.pages, this.currentPage, this.source, this.navigator, this.title, this.scope, this.query, this.renderer, this.dismissed, this.selectedTab, this.sortOrder, this.filterState, this.errorState, this.loading, null));
        return Unit.INSTANCE;
    }

    /**
     * pages is the only plain value; every other argument is a shared state, list or function that
     * the coroutine receives by reference.
     */
    public RefreshTrigger(kotlinx.coroutines.CoroutineScope scope, MutableState loading, SnapshotStateList repository, AppNavigator screenHost, MutableState lastRefresh, MutableState count, int pages, MutableState currentPage, SnapshotStateList source, MutableIntState navigator, MutableState title, MutableState query, kotlin.jvm.functions.Function1 renderer, MutableState dismissed, MutableState selectedTab, MutableState sortOrder, MutableState filterState, MutableState errorState) {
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
