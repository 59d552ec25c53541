package app.feed;

import java.util.Map;
import androidx.compose.runtime.MutableState;

/**
 * Boolean callback for one setting key. Both classIds do the same work and differ only in the last
 * argument passed to PrefsToggleCoroutine (1 for classId 0, 0 otherwise).
 */
public final class ToggleAction implements y9.c_2 {
    public final int classId;
    public final MutableState actions$delegate;
    public final String key;
    public final na.c_2 context;
    public final AppNavigator navigator;

    public ToggleAction(MutableState mutableState, String str, na.c_2 scope, AppNavigator appNavigator, int i2) {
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
                // obj must be a Boolean, or the cast throws ClassCastException.
                boolean z = ((Boolean) obj).booleanValue();
                MutableState mutableState = this.actions$delegate;
                String str = this.key;
                // State is set before the coroutine is launched, so the switch shows the new value
                // without waiting for it.
                mutableState.setValue(n9.y_2.Q((Map) mutableState.getValue(), new m9.g_2(str, Boolean.valueOf(z))));
                PrefsToggleCoroutine prefsToggleCoroutine = new PrefsToggleCoroutine(str, z, mutableState, this.navigator, null, 1);
                ia.d0_2.v(this.context, null, null, prefsToggleCoroutine, 3);
                return m9.o_2.a;
            default:
                boolean z2 = ((Boolean) obj).booleanValue();
                MutableState mutableState2 = this.actions$delegate;
                String str2 = this.key;
                mutableState2.setValue(n9.y_2.Q((Map) mutableState2.getValue(), new m9.g_2(str2, Boolean.valueOf(z2))));
                PrefsToggleCoroutine prefsToggleCoroutine2 = new PrefsToggleCoroutine(str2, z2, mutableState2, this.navigator, null, 0);
                ia.d0_2.v(this.context, null, null, prefsToggleCoroutine2, 3);
                return m9.o_2.a;
        }
    }
}
