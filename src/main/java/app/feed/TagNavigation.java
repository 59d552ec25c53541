/*
 * Turns a stored tag string into one action chosen by kind. Kinds 0 and 1 use the tag itself as a
 * route on the NavHostController and differ only in the ConstantProvider passed as the options
 * builder. Kind 2 opens the "tag/" route for it, and any other kind removes the tag's entry from
 * WhyOffStore.
 */
package app.feed;

import app.news.WhyOffStore;

public final class TagNavigation implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final AppNavigator owner;
    public final String tag;

    public TagNavigation(int i, AppNavigator appNavigator, String str) {
        this.kind = i;
        this.owner = appNavigator;
        this.tag = str;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        String str = this.tag;
        AppNavigator obj = this.owner;
        switch (i) {
            case 0:
                obj.navigator.navigate(str, (kotlin.jvm.functions.Function1) new ConstantProvider(13));
                return unit;
            case 1:
                obj.navigator.navigate(str, (kotlin.jvm.functions.Function1) new ConstantProvider(14));
                return unit;
            case 2:
                // The tag passes through MainScreensKt.encodeUrlParam before being appended,
                // unlike kinds 0 and 1, which take it raw.
                obj.navigateTo("tag/".concat(MainScreensKt.encodeUrlParam(str)));
                return unit;
            default:
                kotlinx.coroutines.flow.MutableStateFlow contextSource = WhyOffStore.INSTANCE.getStore();
                AppNavigator appNavigator = obj;
                WhyOffStore.INSTANCE.removeEntry(appNavigator.context, str);
                return unit;
        }
    }
}
