/*
 * Routes a tap on a JSON tag item by its "kind" field: sections and tags navigate to a path built
 * from the slug, and anything else is handed by name to onName. Both classId branches do exactly
 * the same.
 */
package app.feed;

import app.news.AppData;
import org.json.JSONObject;

public final class TagLink implements kotlin.jvm.functions.Function0 {
    public final int classId;
    public final AppNavigator navigator;
    public final JSONObject json;
    public final kotlin.jvm.functions.Function1 onName;

    public TagLink(AppNavigator appNavigator, JSONObject jSONObject, kotlin.jvm.functions.Function1 function1, int i2) {
        this.classId = i2;
        this.navigator = appNavigator;
        this.json = jSONObject;
        this.onName = function1;
    }

    @Override // y9.a_2
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                AppNavigator appNavigator = this.navigator;
                JSONObject jSONObject = this.json;
                String optStringOrEmpty = AppData.optStringOrEmpty(jSONObject, "kind");
                // Example: kind "section" with slug "world" navigates to "section/world", and kind
                // "tag" with slug "climate" goes to "tag/climate". The comparison is exact and
                // case-sensitive.
                if (optStringOrEmpty.equals("section")) {
                    appNavigator.navigateTo("section/".concat(AppData.optStringOrEmpty(jSONObject, "slug")));
                } else if (optStringOrEmpty.equals("tag")) {
                    appNavigator.navigateTo("tag/".concat(AppData.optStringOrEmpty(jSONObject, "slug")));
                } else {
                    // Any other kind value calls onName with the item's name instead of
                    // navigating.
                    this.onName.invoke(AppData.optStringOrEmpty(jSONObject, "name"));
                }
                return kotlin.Unit.INSTANCE;
            // Same logic as case 0, used for every other classId.
            default:
                AppNavigator appNavigator2 = this.navigator;
                JSONObject jSONObject2 = this.json;
                String optStringOrEmpty2 = AppData.optStringOrEmpty(jSONObject2, "kind");
                if (optStringOrEmpty2.equals("section")) {
                    appNavigator2.navigateTo("section/".concat(AppData.optStringOrEmpty(jSONObject2, "slug")));
                } else if (optStringOrEmpty2.equals("tag")) {
                    appNavigator2.navigateTo("tag/".concat(AppData.optStringOrEmpty(jSONObject2, "slug")));
                } else {
                    this.onName.invoke(AppData.optStringOrEmpty(jSONObject2, "name"));
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
