package app.feed;

import androidx.compose.runtime.MutableState;

/**
 * Both kinds launch SubscriptionCancelCoroutine in the key scope with the same arguments. Only the
 * last constructor argument differs: 1 for kind 0, 0 for any other kind.
 */
public final class LaunchCoroutineAction implements y9.a_2 {
    public final int kind;
    public final MutableState label;
    public final g6.i_2 repo;
    public final MutableState scope;
    public final AppNavigator value;
    public final na.c_2 key;

    public LaunchCoroutineAction(na.c_2 actionHandler, g6.i_2 accountState, AppNavigator appNavigator, MutableState mutableState, MutableState mutableState2, int i) {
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
                ia.d0_2.v(this.key, null, null, subscriptionCancelCoroutine, 3);
                break;
            default:
                SubscriptionCancelCoroutine subscriptionCancelCoroutine2 = new SubscriptionCancelCoroutine(this.repo, this.value, this.label, this.scope, null, 0);
                ia.d0_2.v(this.key, null, null, subscriptionCancelCoroutine2, 3);
                break;
        }
        return m9.o_2.a;
    }
}
