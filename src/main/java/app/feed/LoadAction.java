/*
 * Launches an ApiActionLambda in the captured scope when invoked. It passes the item JSON, the
 * AccountState and the navigator, along with a mode number taken from classId. The launch adds
 * nothing to the scope's context and uses default start, so invoke does not wait for the
 * coroutine.
 */
package app.feed;

import org.json.JSONObject;

public final class LoadAction implements kotlin.jvm.functions.Function0 {
    public final int classId;
    public final kotlinx.coroutines.CoroutineScope context;
    public final JSONObject json;
    public final g6.AccountState unlocked;
    public final AppNavigator navigator;

    public LoadAction(kotlinx.coroutines.CoroutineScope scope, JSONObject jSONObject, g6.AccountState unlocked, AppNavigator appNavigator, int i2) {
        this.classId = i2;
        this.context = scope;
        this.json = jSONObject;
        this.unlocked = unlocked;
        this.navigator = appNavigator;
    }

    @Override // y9.a_2
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                kotlinx.coroutines.CoroutineScope scope = this.context;
                AppNavigator appNavigator = this.navigator;
                // A new lambda instance is built on each call, so repeated invocations start
                // independent coroutines.
                kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ApiActionLambda(this.json, this.unlocked, appNavigator, null, 0));
                return kotlin.Unit.INSTANCE;
            case 1:
                kotlinx.coroutines.CoroutineScope scope2 = this.context;
                AppNavigator appNavigator2 = this.navigator;
                kotlinx.coroutines.BuildersKt.launch(scope2, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ApiActionLambda(this.json, this.unlocked, appNavigator2, null, 1));
                return kotlin.Unit.INSTANCE;
            // Any classId other than 0 or 1, negatives included, launches mode 2.
            default:
                kotlinx.coroutines.CoroutineScope scope3 = this.context;
                AppNavigator appNavigator3 = this.navigator;
                kotlinx.coroutines.BuildersKt.launch(scope3, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ApiActionLambda(this.json, this.unlocked, appNavigator3, null, 2));
                return kotlin.Unit.INSTANCE;
        }
    }
}
