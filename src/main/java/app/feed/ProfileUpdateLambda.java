/*
 * Click handler for a JSON item, with two behaviors picked by the constructor. Variant 0 launches
 * a coroutine in the scope held in target, passing it the item, the navigator and both state
 * holders. Variant 1 checks the sign-in flag and either opens sign-in, or stores the item into
 * target and clears the pending state.
 */
package app.feed;

import org.json.JSONObject;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

public final class ProfileUpdateLambda implements kotlin.jvm.functions.Function0 {

    public final int variant;
    /**
     * Holds a coroutine scope in variant 0 and a MutableState that receives the item in variant 1;
     * invoke casts it according to the variant.
     */
    public final Object target;
    public final JSONObject item;
    public final AppNavigator host;
    /**
     * Typed as read-only State, but variant 1 casts it to MutableState to clear it, so that
     * constructor takes a MutableState.
     */
    public final State pendingState;
    public final MutableState signedInState;

    public ProfileUpdateLambda(AppNavigator host, kotlinx.coroutines.CoroutineScope target, JSONObject item, MutableState signedInState, State pendingState) {
        this.variant = 0;
        this.target = target;
        this.item = item;
        this.host = host;
        this.pendingState = pendingState;
        this.signedInState = signedInState;
    }

    public ProfileUpdateLambda(AppNavigator host, JSONObject item, MutableState signedInState, MutableState target, MutableState pendingState) {
        this.variant = 1;
        this.host = host;
        this.item = item;
        this.signedInState = signedInState;
        this.target = target;
        this.pendingState = pendingState;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                kotlinx.coroutines.BuildersKt.launch((kotlinx.coroutines.CoroutineScope) this.target, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new androidx.lifecycle.i0(this.item, this.host, this.pendingState, this.signedInState, null, 12));
                return kotlin.Unit.INSTANCE;
            default:
                // Unboxing requires a non-null Boolean in signedInState. When signed out, only
                // sign-in opens and nothing is stored. When signed in, target gets the item first
                // and pending is then set to null.
                if (!((Boolean) this.signedInState.getValue()).booleanValue()) {
                    this.host.openSignIn();
                } else {
                    ((MutableState) this.target).setValue(this.item);
                    ((MutableState) this.pendingState).setValue(null);
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
