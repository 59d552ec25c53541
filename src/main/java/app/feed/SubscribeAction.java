/*
 * Click handler for subscribing, whose path depends on a sign-in flag fixed at construction. When
 * signed in, it launches a SecurityActionCoroutine with the navigator, the account state and the
 * loading, plan and error states. Otherwise it builds a k0_2 request from the navigator, the
 * account state and the plan and error states, and hands it with onResult to StoryLoader.load.
 */
package app.feed;

import androidx.compose.runtime.MutableState;

public final class SubscribeAction implements kotlin.jvm.functions.Function0 {

    /**
     * Held as a plain boolean, so this instance does not see later sign-in changes.
     */
    public final boolean isSignedIn;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final StoryLoader billing;
    public final kotlin.jvm.functions.Function1 onResult;

    public final AppNavigator viewModel;
    public final g6.AccountState navController;
    public final MutableState loading;
    public final MutableState selectedPlan;
    public final MutableState errorState;

    public SubscribeAction(g6.AccountState navController, AppNavigator viewModel, StoryLoader billing,
                           kotlinx.coroutines.CoroutineScope scope, MutableState loading,
                           MutableState selectedPlan, MutableState errorState, kotlin.jvm.functions.Function1 onResult, boolean isSignedIn) {
        this.isSignedIn = isSignedIn;
        this.scope = scope;
        this.billing = billing;
        this.onResult = onResult;
        this.viewModel = viewModel;
        this.navController = navController;
        this.loading = loading;
        this.selectedPlan = selectedPlan;
        this.errorState = errorState;
    }

    @Override
    public final Object invoke() {
        if (this.isSignedIn) {
            kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SecurityActionCoroutine(
                            this.viewModel, this.navController, this.loading, this.selectedPlan,
                            this.errorState, null));
        } else {
            androidx.lifecycle.k0_2 request =
                    new androidx.lifecycle.k0_2(this.viewModel, this.navController, this.selectedPlan,
                            this.errorState, null, 8);
            billing.load(this.scope, this.onResult, request);
        }

        return kotlin.Unit.INSTANCE;
    }

}
