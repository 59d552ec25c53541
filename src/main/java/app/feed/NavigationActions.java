/*
 * Maps a fixed index to one action on the AppNavigator, so many buttons can share one class. The
 * actions are route navigation, opening browser pages, nulling one pending host state, refreshing
 * content, sign-in navigation, sign-out, and dismissing the continue entry. Several indices share
 * an action: 7, 15, 17 and 19 all refresh. Negative indices and any index above 28 fall through to
 * the "interests" route.
 */
package app.feed;

import app.news.ApiClient;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigationActions implements Function0 {
    public final int caseIndex;
    public final AppNavigator host;

    @Override
    public final Object invoke() {
        int index = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        AppNavigator screenHost = this.host;
        switch (index) {
            case 0:
                screenHost.navigateTo("following");
                return unit;
            case 1:
                // Opens a fixed store subscription-management page in the browser rather than a
                // route inside the app.
                screenHost.openInBrowser("https://play.google.com/store/account/subscriptions?sku=rplus&package=com.example.reader");
                return unit;
            case 2:
                screenHost.navigateTo("subscribe");
                return unit;
            case 3:
                // Cases 3 to 6 each reset a single host state to null and leave the others
                // untouched.
                screenHost.pendingUrl.setValue(null);
                return unit;
            case 4:
                screenHost.pendingSignIn.setValue(null);
                return unit;
            case 5:
                screenHost.pendingAction.setValue(null);
                return unit;
            case 6:
                screenHost.selectedItem.setValue(null);
                return unit;
            case 7:
                screenHost.refreshContent();
                return unit;
            case 8:
                // popBackStack returns false when there is nothing to pop. In that case the user
                // is sent to "home", with ConstantProvider(12) as the options function passed to
                // navigate.
                if (!screenHost.navigator.popBackStack()) {
                    screenHost.navigator.navigate("home", (kotlin.jvm.functions.Function1) new ConstantProvider(12));
                }
                return unit;
            case 9:
                // Goes home unconditionally and uses ConstantProvider(11) as the options function
                // instead of 12.
                screenHost.navigator.navigate("home", (kotlin.jvm.functions.Function1) new ConstantProvider(11));
                return unit;
            case 10:
                screenHost.navigateToSignIn();
                return unit;
            case 11:
                screenHost.navigateToSignIn();
                return unit;
            case 12:
                screenHost.navigateTo("signin");
                return unit;
            case 13:
                screenHost.navigateTo("page/privacy");
                return unit;
            case 14:
                // The account page is built from ApiClient.baseUrl, so the target follows whatever
                // base the client holds when this case runs.
                screenHost.openInBrowser(ApiClient.baseUrl + "/account/");
                return unit;
            case 15:
                screenHost.refreshContent();
                return unit;
            case 16:
                screenHost.navigateTo("diet");
                return unit;
            case 17:
                screenHost.refreshContent();
                return unit;
            case 18:
                screenHost.navigateTo("reports");
                return unit;
            case 19:
                screenHost.refreshContent();
                return unit;
            case 20:
                screenHost.navigateTo("offline");
                return unit;
            case 21:
                screenHost.navigateTo("offline");
                return unit;
            case 22:
                screenHost.navigateTo("page/privacy");
                return unit;
            case 23:
                screenHost.navigateTo("interests");
                return unit;
            case 24:
                // Sign-out is launched in the host's own scope, and SignOutCoroutine receives 4 as
                // its first argument.
                kotlinx.coroutines.BuildersKt.launch(screenHost.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SignOutCoroutine(4, screenHost, null));
                return unit;
            case 25:
                // Dismissing the continue entry uses the host's context and navigates nowhere.
                ContinueStore.INSTANCE.dismiss(screenHost.context);
                return unit;
            case 26:
                screenHost.navigateToSignIn();
                return unit;
            case 27:
                screenHost.navigateTo("topics");
                return unit;
            case 28:
                screenHost.navigateTo("interests");
                return unit;
            // The default branch serves 29 and above as well as negative values.
            default:
                screenHost.navigateTo("interests");
                return unit;
        }
    }

    public NavigationActions(AppNavigator screenHost, int index) {
        this.caseIndex = index;
        this.host = screenHost;
    }
}
