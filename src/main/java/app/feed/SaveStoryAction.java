package app.feed;

import androidx.compose.runtime.MutableState;

public final class SaveStoryAction implements y9.a_2 {
    public final na.c_2 scope;
    public final AppNavigator viewModel;
    public final MutableState isSignedIn;
    public final int storyId;
    public final HapticFeedback repository;
    public final MutableState savedState;
    public SaveStoryAction(AppNavigator viewModel, na.c_2 coroutineScope, MutableState mutableState, int storyId, HapticFeedback repository, MutableState mutableState2) {
        this.viewModel = viewModel;
        this.scope = coroutineScope;
        this.isSignedIn = mutableState;
        this.storyId = storyId;
        this.repository = repository;
        this.savedState = mutableState2;
    }

    /**
     * Sign-in is read at click time. Signed-out users get a message and the sign-in screen, and no
     * save coroutine is launched.
     */
    @Override
    public final Object invoke() {
        boolean signedIn = (Boolean) this.isSignedIn.getValue();
        AppNavigator navigator = this.viewModel;
        if (!signedIn) {
            navigator.showMessage("Sign in to save stories.");
            navigator.navigateToSignIn();
        } else {
            ActionCoroutine action = new ActionCoroutine(storyId, repository, navigator, savedState, null);
            ia.d0_2.v(scope, null, null, action, 3);
        }

        return m9.o_2.a;
    }

}
