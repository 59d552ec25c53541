/*
 * Captures the scope, three states, a Newsletter, a delay, the navigator and an input state, so
 * that each invocation hands them all unchanged to FeedContent.submitEmailSignup.
 */
package app.feed;

import app.news.Newsletter;
import androidx.compose.runtime.MutableState;

public final class RefreshAction implements kotlin.jvm.functions.Function0 {
    public final kotlinx.coroutines.CoroutineScope scope;
    public final MutableState firstState;
    public final MutableState secondState;
    public final MutableState thirdState;
    public final Newsletter jAlbum;
    public final long delayMillis;
    public final AppNavigator navigator;
    public final MutableState inputName;

    public RefreshAction(kotlinx.coroutines.CoroutineScope coroutineScope, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, Newsletter newsletter, long j2, AppNavigator appNavigator, MutableState mutableState4) {
        this.scope = coroutineScope;
        this.firstState = mutableState;
        this.secondState = mutableState2;
        this.thirdState = mutableState3;
        this.jAlbum = newsletter;
        this.delayMillis = j2;
        this.navigator = appNavigator;
        this.inputName = mutableState4;
    }

    @Override // y9.a_2
    public final Object invoke() {
        // Arguments are passed in the order the constructor received them; nothing is read or
        // changed here.
        FeedContent.submitEmailSignup(this.scope, this.firstState, this.secondState, this.thirdState, this.jAlbum, this.delayMillis, this.navigator, this.inputName);
        return kotlin.Unit.INSTANCE;
    }
}
