/*
 * Callback that turns one JSON payload into a single action on an AppNavigator, with kind choosing
 * which fields are read and which method is called. String fields go through optStringOrEmpty and
 * numeric ids through optInt. The possible actions are: an external VIEW intent, opening a
 * section, shareStory, opening an article, handling a deep link, navigating to a section or tag
 * route, and an author route.
 */
package app.feed;

import android.content.Intent;
import android.net.Uri;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.api.JsonExtensionsKt;
import org.json.JSONObject;

public final class DeepLinkAction implements Function0 {
    public final int kind;
    public final AppNavigator host;
    public final JSONObject payload;

    public DeepLinkAction(AppNavigator appNavigator, JSONObject jSONObject, int i) {
        kind = i;
        host = appNavigator;
        payload = jSONObject;
    }

    @Override // functions.Callback
    public final Object invoke() {
        switch (kind) {
            case 0: {
                AppNavigator host = this.host;
                JSONObject jSONObject = this.payload;
                try {
                    // The uri field is parsed and sent as an ACTION_VIEW intent through the
                    // navigator's context. If starting the activity throws, for example because no
                    // app can handle the uri, a message is shown instead.
                    host.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(JsonExtensionsKt.optStringOrEmpty(jSONObject, "uri"))));
                    break;
                } catch (Exception unused) {
                    host.showMessage("No authenticator app found.");
                    break;
                }
            }
            case 1:
                String opt = JsonExtensionsKt.optStringOrEmpty(payload, "slug");
                AppNavigator appNavigator = host;
                appNavigator.openSection(opt);
                break;
            case 2:
                JSONObject jSONObject2 = payload;
                String opt2 = JsonExtensionsKt.optStringOrEmpty(jSONObject2, "code");
                String opt3 = JsonExtensionsKt.optStringOrEmpty(jSONObject2, "link");
                // The share text embeds the code field inside the sentence and puts the link field
                // on the following line after a newline.
                host.shareStory("7 days of H+ on Harbor Dispatch", "I read Harbor Dispatch. Here’s 7 days of H+ on me: sign up in the Harbor Dispatch app with my code " + opt2 + ".\n" + opt3);
                break;
            case 3:
                // optInt returns 0 when "post" is missing or not a number, so in that case
                // openArticle receives 0.
                int optInt = payload.optInt("post");
                host.openArticle(optInt);
                break;
            case 4:
                String opt4 = JsonExtensionsKt.optStringOrEmpty(payload, "url");
                host.handleDeepLink(opt4);
                break;
            case 5:
                JSONObject jSONObject3 = payload;
                String opt5 = JsonExtensionsKt.optStringOrEmpty(jSONObject3, "kind");
                // Only the "section" and "tag" kinds navigate; any other value returns with no
                // action. For kind "tag" and slug "world", the route is "tag/world".
                if (opt5.equals("section")) {
                    host.navigateTo("section/".concat(JsonExtensionsKt.optStringOrEmpty(jSONObject3, "slug")));
                } else if (opt5.equals("tag")) {
                    host.navigateTo("tag/".concat(JsonExtensionsKt.optStringOrEmpty(jSONObject3, "slug")));
                }
                return Unit.INSTANCE;
            case 6:
                int optInt2 = payload.optInt("id");
                AppNavigator appNavigator2 = host;
                String concat = "author/";
                // Passes the author id and the "author/" prefix to
                // CommonUtils.notifyCallbackWithId. A missing id arrives here as 0 from optInt.
                CommonUtils.notifyCallbackWithId(optInt2, appNavigator2, concat);
                break;
            default:
                int optInt3 = payload.optInt("id");
                appNavigator2 = host;
                concat = "author/";
                CommonUtils.notifyCallbackWithId(optInt3, appNavigator2, concat);
                break;
        }
        return Unit.INSTANCE;
    }
}
