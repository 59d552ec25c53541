/*
 * Callback that sets a loading flag to true and then launches a PostActionCoroutine in the
 * navigator's scope. It passes the coroutine the id, the navigator, four state holders and the
 * same loading state.
 */
package app.feed;

import app.news.ui.CoroutineLauncher;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final class ProfileLoadAction implements Function0 {
    public final int id;
    public final AppNavigator host;
    public final MutableState loadingState;
    public final MutableState firstState;
    public final MutableState secondState;
    public final MutableState thirdState;
    public final MutableState fourthState;

    /**
     * Fields are assigned in a different order from the parameters, but each state argument still
     * goes to the field with the matching position, first through fourth.
     */
    public ProfileLoadAction(int i, AppNavigator appNavigator, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5) {
        host = appNavigator;
        loadingState = mutableState;
        id = i;
        firstState = mutableState2;
        secondState = mutableState3;
        thirdState = mutableState4;
        fourthState = mutableState5;
    }

    @Override // functions.Callback
    public final Object invoke() {
        Boolean bool = Boolean.TRUE;
        MutableState mutableState = loadingState;
        // Loading is set before the launch, so the flag is already true when the coroutine starts.
        // The same holder is given to the coroutine as its last state argument.
        mutableState.setValue(bool);
        AppNavigator appNavigator = host;
        PostActionCoroutine postActionCoroutine = new PostActionCoroutine(id, appNavigator, firstState, secondState, thirdState, fourthState, mutableState, null);
        int i = 3;
        kotlinx.coroutines.BuildersKt.launch(appNavigator.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, postActionCoroutine);
        return Unit.INSTANCE;
    }
}
