package app.feed;

import org.json.JSONObject;

public final class StoryPostAction implements y9.a_2 {
    public final na.c_2 scope;
    public final p0.u0_2 caption;
    public final p0.u0_2 result;
    public final p0.u0_2 sticker;
    public final p0.u0_2 onDone;
    public final p0.u0_2 onError;
    public final Object callback;
    public final Object text;
    public final Object host;
    // Selects which action invoke() runs; fixed by the constructor used.
    public final int phase;

    public StoryPostAction(na.c_2 scope, p0.u0_2 caption, p0.u0_2 result, AppNavigator nav, p0.u0_2 sticker, p0.u0_2 onDone, p0.u0_2 onError, p0.u0_2 callback, p0.u0_2 text) {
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

    public StoryPostAction(p0.u0_2 caption, na.c_2 scope, p0.u0_2 result, p0.u0_2 sticker, y9.c_2 callback, String sig, g1.o_2 host, p0.u0_2 onDone, p0.u0_2 onError) {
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
                p0.u0_2 sticker = this.sticker;
                p0.u0_2 onDone = this.onDone;
                p0.u0_2 onError = this.onError;
                p0.u0_2 callback = (p0.u0_2) this.callback;
                p0.u0_2 text = (p0.u0_2) this.text;
                na.c_2 scope = this.scope;
                p0.u0_2 caption = this.caption;
                Boolean flag = true;
                // In phase 0 caption holds a Boolean. Phase 1 reads it as a String, so the two
                // phases need separate caption states.
                caption.setValue(flag);
                JSONObject obj = new JSONObject();
                p0.u0_2 result = this.result;
                // A fresh JSONObject replaces the previous result before the coroutine starts. The
                // coroutine gets both result and caption after they are set.
                result.setValue(obj);
                ProfileCoroutine profileCoroutine = new ProfileCoroutine(nav, sticker, onDone, onError, callback, text, result, caption, null);
                ia.d0_2.v(scope, null, null, profileCoroutine, 3);
                break;
            }
            case 1: {
                String sig = (String) this.text;
                // caption must hold a non-null String here. Anything else throws before
                // CommunityComposables.J runs.
                String trimmed = ga.j_2.R0((String) caption.getValue()).toString();
                CommunityComposables.J(scope, result, sticker, (y9.c_2) callback, sig, (g1.o_2) host, onDone, onError, trimmed);
                break;
            }
        }
        return m9.o_2.a;
    }
}
