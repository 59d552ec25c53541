/*
 * Runs one of two story-form actions, chosen by which constructor built the object. Phase 0 sets
 * caption to true, resets result to an empty JSONObject and launches
 * ProfileCoroutine.saveProfile$roax_app in the given scope; invoke() returns without waiting for
 * it. Phase 1 trims the text held in caption and passes it, with the other captured values, to
 * ConfessApiOperations.verifyCode. Several fields hold different types depending on the phase, so
 * each branch casts them to what its constructor stored.
 */
package app.feed;

import org.json.JSONObject;
import androidx.compose.runtime.MutableState;

public final class StoryPostAction implements kotlin.jvm.functions.Function0 {
    public final kotlinx.coroutines.CoroutineScope scope;
    public final MutableState caption;
    public final MutableState result;
    public final MutableState sticker;
    public final MutableState onDone;
    public final MutableState onError;
    /**
     * Holds a MutableState in phase 0 and a Function1 in phase 1.
     */
    public final Object callback;
    /**
     * Holds a MutableState in phase 0 and the String sig in phase 1.
     */
    public final Object text;
    /**
     * Holds an AppNavigator in phase 0 and a FocusRequester in phase 1; invoke() casts it to
     * match.
     */
    public final Object host;
    // Selects which action invoke() runs; fixed by the constructor used.
    public final int phase;

    public StoryPostAction(kotlinx.coroutines.CoroutineScope scope, MutableState caption, MutableState result, AppNavigator nav, MutableState sticker, MutableState onDone, MutableState onError, MutableState callback, MutableState text) {
        this.phase = 0;
        this.scope = scope;
        this.caption = caption;
        this.result = result;
        this.host = nav;
        this.sticker = sticker;
        this.onDone = onDone;
        this.onError = onError;
        this.callback = callback;
        this.text = text;
    }

    public StoryPostAction(MutableState caption, kotlinx.coroutines.CoroutineScope scope, MutableState result, MutableState sticker, kotlin.jvm.functions.Function1 callback, String sig, androidx.compose.ui.focus.FocusRequester host, MutableState onDone, MutableState onError) {
        this.phase = 1;
        this.caption = caption;
        this.scope = scope;
        this.result = result;
        this.sticker = sticker;
        this.callback = callback;
        this.text = sig;
        this.host = host;
        this.onDone = onDone;
        this.onError = onError;
    }

    @Override
    public Object invoke() {
        switch (phase) {
            case 0: {
                AppNavigator nav = (AppNavigator) host;
                MutableState sticker = this.sticker;
                MutableState onDone = this.onDone;
                MutableState onError = this.onError;
                MutableState callback = (MutableState) this.callback;
                MutableState text = (MutableState) this.text;
                kotlinx.coroutines.CoroutineScope scope = this.scope;
                MutableState caption = this.caption;
                Boolean flag = true;
                // In phase 0, caption holds a Boolean. It is set before launch, so the true value
                // is already in place before the coroutine body can run.
                caption.setValue(flag);
                JSONObject obj = new JSONObject();
                MutableState result = this.result;
                result.setValue(obj);
                ProfileCoroutine profileCoroutine = new ProfileCoroutine(nav, sticker, onDone, onError, callback, text, result, caption);
                // EmptyCoroutineContext adds nothing to the scope's own context. The lambda
                // ignores its scope argument and passes only the continuation to
                // saveProfile$roax_app.
                kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (s, c) -> profileCoroutine.saveProfile$roax_app(c));
                break;
            }
            case 1: {
                String sig = (String) this.text;
                // In phase 1, caption must hold a String. Surrounding whitespace is removed, so "
                // 4821 " is sent as "4821".
                String trimmed = kotlin.text.StringsKt.trim((String) caption.getValue()).toString();
                ConfessApiOperations.INSTANCE.verifyCode(scope, result, sticker, (kotlin.jvm.functions.Function1) callback, sig, (androidx.compose.ui.focus.FocusRequester) host, onDone, onError, trimmed);
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
