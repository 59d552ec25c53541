/*
 * Click handler for saving a story. Signed-out users get a message and are sent to sign-in;
 * signed-in users get an ActionCoroutine launched in the given scope.
 */
package app.feed;

import androidx.compose.runtime.MutableState;

public final class SaveStoryAction implements kotlin.jvm.functions.Function0 {
    public final kotlinx.coroutines.CoroutineScope scope;
    public final AppNavigator viewModel;
    public final MutableState isSignedIn;
    public final int storyId;
    public final HapticFeedback repository;
    public final MutableState savedState;
    public SaveStoryAction(AppNavigator viewModel, kotlinx.coroutines.CoroutineScope coroutineScope, MutableState mutableState, int storyId, HapticFeedback repository, MutableState mutableState2) {
        this.viewModel = viewModel;
        this.scope = coroutineScope;
        this.isSignedIn = mutableState;
        this.storyId = storyId;
        this.repository = repository;
        this.savedState = mutableState2;
    }

    @Override
    public final Object invoke() {
        // The signed-in flag is read from the state at click time, so it reflects the current
        // value rather than the value at construction; a null value would fail when unboxed.
        boolean signedIn = (Boolean) this.isSignedIn.getValue();
        AppNavigator navigator = this.viewModel;
        if (!signedIn) {
            navigator.showMessage("Sign in to save stories.");
            navigator.navigateToSignIn();
        } else {
            ActionCoroutine action = new ActionCoroutine(storyId, repository, navigator, savedState, null);
            // It is launched with an empty context and default start, so it inherits the scope's
            // context and is scheduled at once.
            kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, action);
        }

        return kotlin.Unit.INSTANCE;
    }

}
