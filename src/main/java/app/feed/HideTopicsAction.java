/*
 * Click callback that first runs a supplied action and then either prompts for sign-in or launches
 * a topic toggle. The sign-in flag is read from a shared state holder at the moment of the click.
 * When it is false, the navigator shows a message and opens sign-in. When it is true, a
 * TopicToggleCoroutine carrying the topic id, the hidden flag and the name runs in the navigator's
 * scope.
 */
package app.feed;

import app.news.ui.CoroutineLauncher;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final class HideTopicsAction implements Function0 {
    public final Function0 action;
    public final AppNavigator host;
    public final MutableState signedInState;
    public final int id;
    public final boolean hidden;
    public final String name;

    public HideTopicsAction(Function0 callback, AppNavigator appNavigator, MutableState mutableState, int i, boolean z, String str) {
        action = callback;
        host = appNavigator;
        signedInState = mutableState;
        id = i;
        hidden = z;
        name = str;
    }

    @Override // functions.Callback
    public final Object invoke() {
        // The supplied action runs before the sign-in check, so it fires even when the user is
        // sent to sign-in.
        action.invoke();
        boolean booleanValue = ((Boolean) signedInState.getValue()).booleanValue();
        AppNavigator appNavigator = host;
        if (!booleanValue) {
            appNavigator.showMessage("Sign in to hide topics. It works on every phone you use.");
            appNavigator.navigateToSignIn();
        } else {
            TopicToggleCoroutine topicToggleCoroutine = new TopicToggleCoroutine(id, hidden, appNavigator, name, null);
            int i = 3;
            kotlinx.coroutines.BuildersKt.launch(appNavigator.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, topicToggleCoroutine);
        }
        return Unit.INSTANCE;
    }
}
