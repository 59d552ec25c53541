/*
 * Acts on one story id in one of four ways chosen by kind: opening the story, marking it as
 * pending, passing it with the "subscribe?post=" prefix to CommonUtils.notifyCallbackWithId, or
 * removing its snooze entry. Opening first checks connectivity and the reading budget. It then
 * either hands the id to a route callback stored in pendingArticleRoute or navigates to the
 * article route itself.
 */
package app.feed;

import android.content.Context;
import app.news.Budget;
import app.news.NetworkMonitor;
import app.news.SnoozeStore;
import app.news.StoryCache;
import app.news.UiLambda;

import java.util.Set;
import androidx.compose.runtime.MutableState;

public final class StoryOpenAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final AppNavigator owner;
    public final int storyId;

    public StoryOpenAction(AppNavigator appNavigator, int i, int i2) {
        this.kind = i2;
        this.owner = appNavigator;
        this.storyId = i;
    }

    @Override
    public final Object invoke() {
        StoryCache storyCache;
        int i = this.kind;
        int i2 = this.storyId;
        AppNavigator obj = this.owner;
        switch (i) {
            case 0:
                final AppNavigator appNavigator = obj;
                MutableState animatedState = appNavigator.pendingArticleRoute;
                MutableState animatedState2 = appNavigator.pendingAction;
                kotlin.jvm.functions.Function1 function1 = (kotlin.jvm.functions.Function1) animatedState.getValue();
                androidx.navigation.NavHostController preferenceRenderer = appNavigator.navigator;
                Context context = appNavigator.context;
                // A non-null callback in pendingArticleRoute takes over the opening; otherwise the
                // NavHostController is used directly. Both paths apply the same checks in the same
                // order.
                if (function1 != null) {
                    Object value = NetworkMonitor.INSTANCE.getOnlineStateFlow().getValue();
                    // When offline, only stories whose ids are in StoryCache may open. Any other
                    // id shows a message and returns before the budget check, so nothing else
                    // changes.
                    if (!((Boolean) value).booleanValue()) {
                        storyCache = StoryCache.INSTANCE;
                        if (!((Set) StoryCache.INSTANCE.getIds().getValue()).contains(Integer.valueOf(i2))) {
                            appNavigator.showMessage("This story isn’t saved on this phone. It will open when you’re back online.");
                            return kotlin.Unit.INSTANCE;
                        }
                    }
                    // When the budget is reached, the id is stored in pendingAction instead of the
                    // story being opened.
                    if (Budget.INSTANCE.isBudgetReached(context, i2)) {
                        animatedState2.setValue(Integer.valueOf(i2));
                    } else {
                        function1.invoke(Integer.valueOf(i2));
                    }
                } else {
                    Object value2 = NetworkMonitor.INSTANCE.getOnlineStateFlow().getValue();
                    if (!((Boolean) value2).booleanValue()) {
                        storyCache = StoryCache.INSTANCE;
                        if (!((Set) StoryCache.INSTANCE.getIds().getValue()).contains(Integer.valueOf(i2))) {
                            appNavigator.showMessage("This story isn’t saved on this phone. It will open when you’re back online.");
                            return kotlin.Unit.INSTANCE;
                        }
                    }
                    if (Budget.INSTANCE.isBudgetReached(context, i2)) {
                        animatedState2.setValue(Integer.valueOf(i2));
                    } else {
                        androidx.navigation.NavBackStackEntry localBackStackEntry = preferenceRenderer.getCurrentBackStackEntry();
                        androidx.navigation.NavDestination argumentInfo;
                        Integer num;
                        // The current destination id, or null when there is no back stack entry or
                        // destination, is given to the UiLambda that serves as the navigate
                        // options builder.
                        if (localBackStackEntry != null && (argumentInfo = localBackStackEntry.getDestination()) != null) {
                            num = argumentInfo.getId();
                        } else {
                            num = null;
                        }
                        preferenceRenderer.navigate(CommonUtils.concatStringInt("article/", i2), (kotlin.jvm.functions.Function1) new UiLambda(5, num));
                    }
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                // Sets the pending id with no connectivity or budget check.
                obj.pendingAction.setValue(Integer.valueOf(i2));
                return kotlin.Unit.INSTANCE;
            case 2:
                // The id is passed as an int here, not turned into text first as NoteNavigation
                // does.
                CommonUtils.notifyCallbackWithId(i2, obj, "subscribe?post=");
                return kotlin.Unit.INSTANCE;
            default:
                AppNavigator appNavigator2 = obj;
                kotlin.jvm.functions.Function0 constantProvider = SnoozeStore.INSTANCE.getClock();
                // Removes the story's snooze entry using the navigator's context; no navigation
                // follows.
                SnoozeStore.INSTANCE.removeSnooze(appNavigator2.context, i2);
                return kotlin.Unit.INSTANCE;
        }
    }
}
