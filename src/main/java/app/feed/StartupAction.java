package app.feed;

import androidx.compose.runtime.MutableState;

public final class StartupAction implements y9.a_2 {
    public final boolean loggedIn;
    public final AppNavigator owner;
    public final MutableState flag;
    public final na.c_2 scope;

    public StartupAction(boolean z, AppNavigator appNavigator, na.c_2 actionHandler, MutableState mutableState) {
        this.loggedIn = z;
        this.owner = appNavigator;
        this.scope = actionHandler;
        this.flag = mutableState;
    }

    @Override
    public final Object invoke() {
        // When signed in, this only refreshes. Otherwise flag is set to TRUE before the coroutine
        // starts, so it already reads TRUE when that coroutine receives it.
        if (this.loggedIn) {
            this.owner.refreshContent();
        } else {
            MutableState mutableState = this.flag;
            Boolean bool = Boolean.TRUE;
            mutableState.setValue(bool);
            androidx.lifecycle.l0_2 subscriptionBillingCoroutine = new androidx.lifecycle.l0_2(n9.t_2.f, this.owner, mutableState, null, 24);
            ia.d0_2.v(this.scope, null, null, subscriptionBillingCoroutine, 3);
        }
        return m9.o_2.a;
    }
}
