package app.feed;

import app.news.Newsletter;

/**
 * Click handler that forwards all captured state to FeedContent.submitEmailSignup in that call's
 * argument order.
 */
public final class RefreshAction implements y9.a_2 {
    public final ia.a0_2 scope;
    public final p0.u0_2 firstState;
    public final p0.u0_2 secondState;
    public final p0.u0_2 thirdState;
    public final Newsletter jAlbum;
    public final long delayMillis;
    public final AppNavigator navigator;
    public final p0.u0_2 inputName;

    public RefreshAction(ia.a0_2 coroutineScope, p0.u0_2 mutableState, p0.u0_2 mutableState2, p0.u0_2 mutableState3, Newsletter newsletter, long j2, AppNavigator appNavigator, p0.u0_2 mutableState4) {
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
        FeedContent.submitEmailSignup(this.scope, this.firstState, this.secondState, this.thirdState, this.jAlbum, this.delayMillis, this.navigator, this.inputName);
        return m9.o_2.a;
    }
}
