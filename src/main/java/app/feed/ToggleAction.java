/*
 * Handles a switch toggle for one setting key. It first writes the new value into a map held in a
 * Compose state, then launches a PrefsToggleCoroutine in the captured scope to carry out the
 * change. classId only decides which mode number the coroutine receives.
 */
package app.feed;

import java.util.Map;
import androidx.compose.runtime.MutableState;

public final class ToggleAction implements kotlin.jvm.functions.Function1 {
    public final int classId;
    public final MutableState actions$delegate;
    public final String key;
    public final kotlinx.coroutines.CoroutineScope context;
    public final AppNavigator navigator;

    public ToggleAction(MutableState mutableState, String str, kotlinx.coroutines.CoroutineScope scope, AppNavigator appNavigator, int i2) {
        this.classId = i2;
        this.actions$delegate = mutableState;
        this.key = str;
        this.context = scope;
        this.navigator = appNavigator;
    }

    @Override // y9.c_2
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                boolean z = ((Boolean) obj).booleanValue();
                MutableState mutableState = this.actions$delegate;
                String str = this.key;
                // plus returns a new map with the key set, so the state receives a new object; for
                // example, {a=true} with (a, false) becomes {a=false}. The state holds the new
                // value before the coroutine is launched.
                mutableState.setValue(kotlin.collections.MapsKt.plus((Map) mutableState.getValue(), new kotlin.Pair(str, Boolean.valueOf(z))));
                // classId 0 passes mode 1 to the coroutine.
                PrefsToggleCoroutine prefsToggleCoroutine = new PrefsToggleCoroutine(str, z, mutableState, this.navigator, null, 1);
                kotlinx.coroutines.BuildersKt.launch(this.context, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, prefsToggleCoroutine);
                return kotlin.Unit.INSTANCE;
            default:
                boolean z2 = ((Boolean) obj).booleanValue();
                MutableState mutableState2 = this.actions$delegate;
                String str2 = this.key;
                mutableState2.setValue(kotlin.collections.MapsKt.plus((Map) mutableState2.getValue(), new kotlin.Pair(str2, Boolean.valueOf(z2))));
                // Any other classId passes mode 0.
                PrefsToggleCoroutine prefsToggleCoroutine2 = new PrefsToggleCoroutine(str2, z2, mutableState2, this.navigator, null, 0);
                kotlinx.coroutines.BuildersKt.launch(this.context, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, prefsToggleCoroutine2);
                return kotlin.Unit.INSTANCE;
        }
    }
}
