package app.feed;

import androidx.compose.runtime.MutableState;

public final class SubscribeAction implements y9.a_2 {

    public final boolean isSignedIn;
    public final na.c_2 scope;
    public final StoryLoader billing;
    public final y9.c_2 onResult;

    public final AppNavigator viewModel;
    public final g6.i_2 navController;
    public final MutableState loading;
    public final MutableState selectedPlan;
    public final MutableState errorState;

    public SubscribeAction(g6.i_2 navController, AppNavigator viewModel, StoryLoader billing,
                           na.c_2 scope, MutableState loading,
                           MutableState selectedPlan, MutableState errorState, y9.c_2 onResult, boolean isSignedIn) {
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
            ia.d0_2.v(this.scope,
                    null,
                    null,
                    new SecurityActionCoroutine(
                            this.viewModel, this.navController, this.loading, this.selectedPlan,
                            this.errorState, null),
                    3);
        } else {
            androidx.lifecycle.k0_2 request =
                    new androidx.lifecycle.k0_2(this.viewModel, this.navController, this.selectedPlan,
                            this.errorState, null, 8);
            billing.load(this.scope, this.onResult, request);
        }

        return m9.o_2.a;
    }

}
