/*
 * Follow action that requires sign-in. When the signedIn state is true it launches a
 * FollowUserAction for the captured id, subscription flag, navigator, JSON and state; otherwise it
 * opens sign-in.
 */
package app.feed;

import org.json.JSONObject;
import androidx.compose.runtime.MutableState;

public final class SyncAction implements kotlin.jvm.functions.Function0 {
    public final AppNavigator navigator;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final MutableState signedIn;
    public final int id;
    public final boolean isSubscribed;
    public final JSONObject json;
    public final MutableState state;

    public SyncAction(int i2, AppNavigator appNavigator, kotlinx.coroutines.CoroutineScope actionScope, JSONObject jSONObject, MutableState mutableState, MutableState mutableState2, boolean z) {
        this.id = i2;
        this.navigator = appNavigator;
        this.scope = actionScope;
        this.signedIn = mutableState;
        this.state = mutableState2;
        this.isSubscribed = z;
        this.json = jSONObject;
    }

    @Override // y9.a_2
    public final Object invoke() {
        // signedIn is read when invoked, so a later sign-in takes effect without rebuilding this
        // object.
        if (((Boolean) this.signedIn.getValue()).booleanValue()) {
            // A new FollowUserAction is created inside each launched coroutine and run with that
            // coroutine's continuation.
            kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (s, c) -> new FollowUserAction(this.id, this.isSubscribed, this.navigator, this.json, this.state).invoke(c));
        } else {
            this.navigator.navigateToSignIn();
        }
        return kotlin.Unit.INSTANCE;
    }
}
