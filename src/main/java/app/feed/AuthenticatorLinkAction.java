/*
 * Callback that gives a FetchJsonCoroutine to AppScreens.submitEmail along with the captured
 * scope, the loading state and gState. The kind value picks one of two pairings. Kind 0 builds the
 * coroutine as variant 0 and labels the call "pk". Any other kind builds variant 1 and labels it
 * "g". The same gState holder goes both into the coroutine and to submitEmail, so both work on one
 * shared state.
 */
package app.feed;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final class AuthenticatorLinkAction implements Function0 {
    public final int kind;
    public final AppNavigator host;
    public final MutableState pkState;
    public final MutableState gState;
    public final CoroutineScope scope;
    public final MutableState loadingState;

    public AuthenticatorLinkAction(AppNavigator appNavigator, MutableState mutableState, MutableState mutableState2, CoroutineScope coroutineScope, MutableState mutableState3, int i) {
        this.kind = i;
        this.host = appNavigator;
        this.pkState = mutableState;
        this.gState = mutableState2;
        this.scope = coroutineScope;
        this.loadingState = mutableState3;
    }

    @Override // functions.Callback
    public final Object invoke() {
        // Fields are copied into locals once, so both branches pass the same navigator, states and
        // scope.
        AppNavigator appNavigator = this.host;
        MutableState mutableState = this.pkState;
        MutableState mutableState2 = this.gState;
        CoroutineScope coroutineScope = this.scope;
        MutableState mutableState3 = this.loadingState;
        switch (this.kind) {
            case 0:
                // Variant 0 of the coroutine is paired with the "pk" label here, just as the
                // default branch pairs variant 1 with "g".
                FetchJsonCoroutine fetchJsonCoroutine = new FetchJsonCoroutine(appNavigator, mutableState, mutableState2, null, 0);
                AppScreens.submitEmail(coroutineScope, mutableState3, mutableState2, "pk", fetchJsonCoroutine);
                return Unit.INSTANCE;
            default:
                FetchJsonCoroutine fetchJsonCoroutine2 = new FetchJsonCoroutine(appNavigator, mutableState, mutableState2, null, 1);
                AppScreens.submitEmail(coroutineScope, mutableState3, mutableState2, "g", fetchJsonCoroutine2);
                return Unit.INSTANCE;
        }
    }
}
