/*
 * Holds one of two deferred actions behind a Function0. The constructor sets kind and decides
 * which types the untyped fields carry. Kind 0 asks a StoryLoader to load within a coroutine
 * scope, handing it the callback and a k0_2 built from the JSON object, both AccountState values
 * and the navigator. Kind 1 calls AppScreens.submitEmail with a scope, two MutableStates and a
 * FieldTaskCoroutine that captures four more states and the navigator. Field names follow the
 * first constructor, so in kind 1 holder, scope, callback and json hold MutableStates and cacheA
 * holds the CoroutineScope.
 */
package app.feed;

import androidx.lifecycle.k0_2;
import g6.AccountState;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import org.json.JSONObject;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final class LoadCallbackThunk implements Function0 {
    public final int kind;

    public LoadCallbackThunk(StoryLoader holder, kotlinx.coroutines.CoroutineScope scope, kotlin.jvm.functions.Function1 callback, JSONObject json, AccountState cacheA, AccountState cacheB, AppNavigator viewModel) {
        this.kind = 0;
        this.holder = holder;
        this.scope = scope;
        this.callback = callback;
        this.json = json;
        this.cacheA = cacheA;
        this.cacheB = cacheB;
        this.viewModel = viewModel;
    }

    /**
     * Argument order differs from field order here: viewModel is the third argument, and the
     * CoroutineScope goes into cacheA.
     */
    public LoadCallbackThunk(MutableState holder, MutableState scope, AppNavigator viewModel, MutableState callback, MutableState json, CoroutineScope cacheA, MutableState cacheB) {
        this.kind = 1;
        this.holder = holder;
        this.scope = scope;
        this.viewModel = viewModel;
        this.callback = callback;
        this.json = json;
        this.cacheA = cacheA;
        this.cacheB = cacheB;
    }

    public final Object holder;
    public final Object scope;
    public final Object callback;
    public final Object json;
    public final Object cacheA;
    public final Object cacheB;
    public final AppNavigator viewModel;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                StoryLoader holder = (StoryLoader) this.holder;
                kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) this.scope;
                kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) this.callback;
                JSONObject json = (JSONObject) this.json;
                AccountState cacheA = (AccountState) this.cacheA;
                AccountState cacheB = (AccountState) this.cacheB;
                // The null and 7 given to k0_2 are the same on every call; only the captured
                // values change.
                holder.load(scope, callback, new k0_2(json, cacheA, cacheB, this.viewModel, null, 7));
                break;
            }
            default: {
                // These casts assume the second constructor's types. Any mismatch throws
                // ClassCastException before submitEmail runs.
                MutableState holder = (MutableState) this.holder;
                MutableState scope = (MutableState) this.scope;
                MutableState callback = (MutableState) this.callback;
                MutableState json = (MutableState) this.json;
                // json goes both to submitEmail and into the FieldTaskCoroutine, alongside the
                // fixed string "pw".
                AppScreens.submitEmail((CoroutineScope) this.cacheA, (MutableState) this.cacheB, json, "pw", new FieldTaskCoroutine(holder, scope, this.viewModel, callback, json, null));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
