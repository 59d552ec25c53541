/*
 * Provides two handlers for a note action, fixed by which constructor builds the instance. Case 0
 * forwards its captured values to CommunityComposablesKt.updateNoteState and passes !refresh as
 * the last argument. Case 1 sets state to true, fires a tick haptic, then launches a
 * ReactionRequestCoroutine in the captured scope. The fields scope, query and result hold
 * different types in each case and are cast inside invoke.
 */
package app.feed;

import app.news.Note;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final class DialogActions implements Function0 {
    public final int caseIndex;
    public final HapticFeedback handler;
    public final Object scope;
    public final MutableState state;
    public final int limit;
    public final boolean refresh;
    public final Object query;
    public final AppNavigator host;
    public final Object result;

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0:
                Note note = (Note) this.scope;
                kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.query;
                androidx.compose.animation.core.Animatable resultHolder = (androidx.compose.animation.core.Animatable) this.result;
                // refresh is passed twice, once as given and once negated as the final argument.
                CommunityComposablesKt.updateNoteState(this.host, this.refresh, this.handler, note, this.limit, coroutineScope, this.state, resultHolder, !this.refresh);
                break;
            default:
                kotlinx.coroutines.CoroutineScope actionHandler = (kotlinx.coroutines.CoroutineScope) this.scope;
                String text = (String) this.query;
                MutableState resultState = (MutableState) this.result;
                // state is already true before the coroutine is launched, and the coroutine
                // receives the same state as an argument.
                this.state.setValue(Boolean.valueOf(true));
                this.handler.performTick();
                // EmptyCoroutineContext adds nothing, so the coroutine runs on the scope's own
                // context, and invoke returns without waiting for it.
                kotlinx.coroutines.BuildersKt.launch(actionHandler, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ReactionRequestCoroutine(this.limit, this.refresh, text, this.host, resultState, this.state, null));
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Case 0: scope holds the Note, query holds the CoroutineScope and result holds the
     * Animatable.
     */
    public DialogActions(boolean refresh, AppNavigator screenHost, HapticFeedback hapticFeedback, Note note, int limit, kotlinx.coroutines.CoroutineScope coroutineScope, MutableState state, androidx.compose.animation.core.Animatable resultHolder) {
        this.caseIndex = 0;
        this.refresh = refresh;
        this.host = screenHost;
        this.handler = hapticFeedback;
        this.scope = note;
        this.limit = limit;
        this.query = coroutineScope;
        this.state = state;
        this.result = resultHolder;
    }

    /**
     * Case 1: scope holds the CoroutineScope, query holds the text and result holds a
     * MutableState.
     */
    public DialogActions(HapticFeedback hapticFeedback, kotlinx.coroutines.CoroutineScope actionHandler, MutableState state, int limit, boolean refresh, String text, AppNavigator screenHost, MutableState resultState) {
        this.caseIndex = 1;
        this.handler = hapticFeedback;
        this.scope = actionHandler;
        this.state = state;
        this.limit = limit;
        this.refresh = refresh;
        this.query = text;
        this.host = screenHost;
        this.result = resultState;
    }
}
