/*
 * When invoked, starts a SubscriptionCancelCoroutine in the stored coroutine scope, handing it the
 * account state, the navigator and two MutableStates. The only difference between kinds is the
 * final int given to the coroutine: kind 0 passes 1 and any other kind passes 0, so the mapping is
 * inverted. invoke returns Unit at once and does not wait for the coroutine.
 */
package app.feed;

import androidx.compose.runtime.MutableState;

public final class LaunchCoroutineAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final MutableState label;
    public final g6.AccountState repo;
    public final MutableState scope;
    public final AppNavigator value;
    public final kotlinx.coroutines.CoroutineScope key;

    public LaunchCoroutineAction(kotlinx.coroutines.CoroutineScope actionHandler, g6.AccountState accountState, AppNavigator appNavigator, MutableState mutableState, MutableState mutableState2, int i) {
        this.kind = i;
        this.key = actionHandler;
        this.repo = accountState;
        this.value = appNavigator;
        this.label = mutableState;
        this.scope = mutableState2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                SubscriptionCancelCoroutine subscriptionCancelCoroutine = new SubscriptionCancelCoroutine(this.repo, this.value, this.label, this.scope, null, 1);
                // EmptyCoroutineContext adds nothing to the scope's own context, and DEFAULT start
                // schedules the coroutine right away.
                kotlinx.coroutines.BuildersKt.launch(this.key, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, subscriptionCancelCoroutine);
                break;
            default:
                SubscriptionCancelCoroutine subscriptionCancelCoroutine2 = new SubscriptionCancelCoroutine(this.repo, this.value, this.label, this.scope, null, 0);
                kotlinx.coroutines.BuildersKt.launch(this.key, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, subscriptionCancelCoroutine2);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
