/*
 * Runs one of three navigation actions for a JSON item when invoked, chosen by classId: pass the
 * item's id with an author prefix to the callback helper, share its title and url, or open the
 * section named by its slug. Every branch returns Unit.
 */
package app.feed;

import app.news.AppData;
import org.json.JSONObject;

public final class ActionRunner implements kotlin.jvm.functions.Function0 {
    public final int classId;
    public final AppNavigator navigator;
    public final JSONObject json;

    public ActionRunner(AppNavigator appNavigator, JSONObject jSONObject, int i2) {
        this.classId = i2;
        this.navigator = appNavigator;
        this.json = jSONObject;
    }

    @Override // y9.a_2
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                // optInt yields 0 when the id key is absent or not numeric, so a 0 id reaches the
                // callback in that case.
                CommonUtils.notifyCallbackWithId(this.json.optInt("id"), this.navigator, "author/");
                return kotlin.Unit.INSTANCE;
            case 1:
                JSONObject jSONObject = this.json;
                this.navigator.shareStory(AppData.optStringOrEmpty(jSONObject, "title"), AppData.optStringOrEmpty(jSONObject, "url"));
                return kotlin.Unit.INSTANCE;
            case 2:
                this.navigator.openSection(AppData.optStringOrEmpty(this.json, "slug"));
                return kotlin.Unit.INSTANCE;
            // Any classId other than 0, 1 or 2 behaves exactly like 2 and opens the slug's
            // section.
            default:
                this.navigator.openSection(AppData.optStringOrEmpty(this.json, "slug"));
                return kotlin.Unit.INSTANCE;
        }
    }
}
