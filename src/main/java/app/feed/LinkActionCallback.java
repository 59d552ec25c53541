/*
 * Callback that gives an EmailAuthRequest to AppScreens.submitEmail under the label "link". The
 * request receives the link and url state holders. submitEmail receives the scope, the loading
 * state and the error state. Kind 0 builds request variant 0, and any other kind builds variant 1.
 */
package app.feed;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final class LinkActionCallback implements Function0 {
    public final int kind;
    public final MutableState linkState;
    public final MutableState loadingState;
    public final CoroutineScope scope;
    public final MutableState urlState;
    public final MutableState errorState;

    /**
     * The argument order differs from the field order: the second argument becomes urlState and
     * the fourth becomes loadingState, so callers must pass them in that order.
     */
    public LinkActionCallback(MutableState mutableState, MutableState mutableState2, CoroutineScope coroutineScope, MutableState mutableState3, MutableState mutableState4, int i) {
        this.kind = i;
        this.linkState = mutableState;
        this.urlState = mutableState2;
        this.scope = coroutineScope;
        this.loadingState = mutableState3;
        this.errorState = mutableState4;
    }

    @Override // functions.Callback
    public final Object invoke() {
        MutableState mutableState = this.errorState;
        CoroutineScope coroutineScope = this.scope;
        MutableState mutableState2 = this.loadingState;
        MutableState mutableState3 = this.urlState;
        MutableState mutableState4 = this.linkState;
        switch (this.kind) {
            case 0:
                // Both branches pass the same "link" label and the same states; only the first
                // request argument differs.
                EmailAuthRequest emailAuthRequest = new EmailAuthRequest(0, mutableState4, mutableState3, null);
                AppScreens.submitEmail(coroutineScope, mutableState2, mutableState, "link", emailAuthRequest);
                return Unit.INSTANCE;
            default:
                EmailAuthRequest emailAuthRequest2 = new EmailAuthRequest(1, mutableState4, mutableState3, null);
                AppScreens.submitEmail(coroutineScope, mutableState2, mutableState, "link", emailAuthRequest2);
                return Unit.INSTANCE;
        }
    }
}
