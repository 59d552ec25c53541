/*
 * Maps a fixed kind number to one navigation action on the stored AppNavigator, so a single class
 * serves many menu entries and buttons. Most kinds push a named route with navigateTo. Kinds 2 and
 * 20 go to sign-in, kind 12 opens a web page, kind 28 replaces the current route, and every value
 * not listed, 29 included, falls to "history". Several kinds lead to the same place: for instance,
 * 4 and 13 both go to "settings", and 5, 14 and 22 all go to "page/about".
 */
package app.feed;

import app.news.ApiClient;

public final class RouteNavigation implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final AppNavigator owner;

    public RouteNavigation(AppNavigator appNavigator, int i) {
        this.kind = i;
        this.owner = appNavigator;
    }

    @Override
    public final Object invoke() {
        // kind is fixed at construction, so an instance always goes to the same place. Besides the
        // repeats in the overview, 0 and 15 both give "tip", 1, 17 and 23 give "page/contact", 9
        // and 26 give "profile", and 21 and 27 give "subscribe".
        switch (this.kind) {
            case 0:
                this.owner.navigateTo("tip");
                return kotlin.Unit.INSTANCE;
            case 1:
                this.owner.navigateTo("page/contact");
                return kotlin.Unit.INSTANCE;
            case 2:
                this.owner.navigateToSignIn();
                return kotlin.Unit.INSTANCE;
            case 3:
                this.owner.navigateTo("newsletters");
                return kotlin.Unit.INSTANCE;
            case 4:
                this.owner.navigateTo("settings");
                return kotlin.Unit.INSTANCE;
            case 5:
                this.owner.navigateTo("page/about");
                return kotlin.Unit.INSTANCE;
            case 6:
                this.owner.navigateTo("subscription");
                return kotlin.Unit.INSTANCE;
            case 7:
                this.owner.navigateTo("gifts");
                return kotlin.Unit.INSTANCE;
            case 8:
                this.owner.navigateTo("invite");
                return kotlin.Unit.INSTANCE;
            case 9:
                this.owner.navigateTo("profile");
                return kotlin.Unit.INSTANCE;
            case 10:
                this.owner.navigateTo("security");
                return kotlin.Unit.INSTANCE;
            case 11:
                this.owner.navigateTo("privacy");
                return kotlin.Unit.INSTANCE;
            case 12:
                // The address is ApiClient.baseUrl with "/subscribe/" appended, so a base ending
                // in a slash yields two slashes in a row. It goes to openInBrowser rather than to
                // an in-app route.
                String url = ApiClient.baseUrl + "/subscribe/";
                this.owner.openInBrowser(url);
                return kotlin.Unit.INSTANCE;
            case 13:
                this.owner.navigateTo("settings");
                return kotlin.Unit.INSTANCE;
            case 14:
                this.owner.navigateTo("page/about");
                return kotlin.Unit.INSTANCE;
            case 15:
                this.owner.navigateTo("tip");
                return kotlin.Unit.INSTANCE;
            case 16:
                this.owner.navigateTo("reports");
                return kotlin.Unit.INSTANCE;
            case 17:
                this.owner.navigateTo("page/contact");
                return kotlin.Unit.INSTANCE;
            case 18:
                this.owner.navigateTo("topics");
                return kotlin.Unit.INSTANCE;
            case 19:
                this.owner.navigateTo("mynewsletters");
                return kotlin.Unit.INSTANCE;
            case 20:
                this.owner.navigateToSignIn();
                return kotlin.Unit.INSTANCE;
            case 21:
                this.owner.navigateTo("subscribe");
                return kotlin.Unit.INSTANCE;
            case 22:
                this.owner.navigateTo("page/about");
                return kotlin.Unit.INSTANCE;
            case 23:
                this.owner.navigateTo("page/contact");
                return kotlin.Unit.INSTANCE;
            case 24:
                this.owner.navigateTo("page/privacy");
                return kotlin.Unit.INSTANCE;
            case 25:
                this.owner.navigateTo("page/terms");
                return kotlin.Unit.INSTANCE;
            case 26:
                this.owner.navigateTo("profile");
                return kotlin.Unit.INSTANCE;
            case 27:
                this.owner.navigateTo("subscribe");
                return kotlin.Unit.INSTANCE;
            case 28:
                // navigateReplace is used only here, for "saved"; every other in-app case calls
                // navigateTo or navigateToSignIn.
                this.owner.navigateReplace("saved");
                return kotlin.Unit.INSTANCE;
            default:
                // Kind 29 and any value outside 0 to 28, negatives included, end up here.
                this.owner.navigateTo("history");
                return kotlin.Unit.INSTANCE;
        }
    }
}
