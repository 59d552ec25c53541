/*
 * Callback that acts only when the $enabled state is true. It then updates the note state through
 * CommunityComposablesKt.updateNoteState and launches a ReloadCoroutine over the
 * $unlockedCategories animatable in the captured scope. When $enabled is false it sends the user
 * to sign-in instead. The argument it is called with is ignored.
 */
package app.feed;

import app.news.Note;
import androidx.compose.runtime.MutableState;

public final class ReloadOnEnable implements kotlin.jvm.functions.Function1 {
    public final AppNavigator $userState;
    public final kotlinx.coroutines.CoroutineScope $scope;
    public final MutableState $enabled;
    public final boolean $isSubscribed;
    public final HapticFeedback $isYouTube;
    public final Note $post;
    public final int $signedIn;
    public final androidx.compose.animation.core.Animatable $reloadVersion;
    public final androidx.compose.animation.core.Animatable $unlockedCategories;

    public ReloadOnEnable(AppNavigator appNavigator, kotlinx.coroutines.CoroutineScope coroutineScope, MutableState mutableState, boolean z, HapticFeedback hapticFeedback, Note note, int i2, androidx.compose.animation.core.Animatable stateUpdater, androidx.compose.animation.core.Animatable stateUpdater2) {
        this.$userState = appNavigator;
        this.$scope = coroutineScope;
        this.$enabled = mutableState;
        this.$isSubscribed = z;
        this.$isYouTube = hapticFeedback;
        this.$post = note;
        this.$signedIn = i2;
        this.$reloadVersion = stateUpdater;
        this.$unlockedCategories = stateUpdater2;
    }

    @Override // y9.c_2
    public final Object invoke(Object obj) {
        MutableState mutableState = this.$enabled;
        // The state is read at invoke time, not at construction, so its current value decides the
        // branch.
        boolean booleanValue = ((Boolean) mutableState.getValue()).booleanValue();
        AppNavigator appNavigator = this.$userState;
        if (booleanValue) {
            androidx.compose.animation.core.Animatable stateUpdater = this.$unlockedCategories;
            // This call runs synchronously before the launch, so the note update is issued before
            // the reload coroutine starts; the trailing true is a fixed flag.
            CommunityComposablesKt.updateNoteState(appNavigator, this.$isSubscribed, this.$isYouTube, this.$post, this.$signedIn, this.$scope, mutableState, this.$reloadVersion, true);
            // ReloadCoroutine is given mode 3 and no continuation; invoke does not wait for it.
            kotlinx.coroutines.BuildersKt.launch(this.$scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ReloadCoroutine(stateUpdater, null, 3));
        } else {
            appNavigator.navigateToSignIn();
        }
        return kotlin.Unit.INSTANCE;
    }
}
