/*
 * Acts on a login flag captured at construction and not rechecked later. A logged-in user gets
 * owner.refreshContent. Otherwise the flag state is set to true and a coroutine is launched in the
 * stored scope with an empty list, the navigator and that same state.
 */
package app.feed;

import androidx.compose.runtime.MutableState;

public final class StartupAction implements kotlin.jvm.functions.Function0 {
    public final boolean loggedIn;
    public final AppNavigator owner;
    public final MutableState flag;
    public final kotlinx.coroutines.CoroutineScope scope;

    public StartupAction(boolean z, AppNavigator appNavigator, kotlinx.coroutines.CoroutineScope actionHandler, MutableState mutableState) {
        this.loggedIn = z;
        this.owner = appNavigator;
        this.scope = actionHandler;
        this.flag = mutableState;
    }

    @Override
    public final Object invoke() {
        if (this.loggedIn) {
            this.owner.refreshContent();
        } else {
            MutableState mutableState = this.flag;
            Boolean bool = Boolean.TRUE;
            // The state is set before launch, so the coroutine already sees true when it starts.
            mutableState.setValue(bool);
            androidx.lifecycle.l0_2 subscriptionBillingCoroutine = new androidx.lifecycle.l0_2(kotlin.collections.CollectionsKt.emptyList(), this.owner, mutableState, null, 24);
            kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, subscriptionBillingCoroutine);
        }
        return kotlin.Unit.INSTANCE;
    }
}
