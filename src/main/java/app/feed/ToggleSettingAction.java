/*
 * Change handler for one setting described by a JSON object, whose "key" field names the map
 * entry. It writes the new value into the settings map state at once, then launches SaveSettingJob
 * in the captured scope.
 */
package app.feed;

import app.news.AppData;
import app.settings.SaveSettingJob;
import kotlinx.coroutines.BuildersKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlinx.coroutines.CoroutineScope;
import org.json.JSONObject;
import kotlin.jvm.functions.Function1;

import java.util.Map;
import androidx.compose.runtime.MutableState;

// On/off toggle that updates the settings map and launches SaveSettingJob
public final class ToggleSettingAction implements Function1 {
    public final JSONObject json;
    public final MutableState settingsState;
    public final CoroutineScope scope;
    public final AppNavigator navigator;

    public ToggleSettingAction(JSONObject json, MutableState settingsState, CoroutineScope scope, AppNavigator navigator) {
        this.json = json;
        this.settingsState = settingsState;
        this.scope = scope;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a Boolean; anything else fails this cast before any state changes.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        String optStringOrEmpty = AppData.optStringOrEmpty(this.json, "key");
        MutableState mutableState = this.settingsState;
        // MapsKt.plus builds a new map, so a key already present is replaced. For example,
        // {a=false} plus a=true gives {a=true}, and the state receives a new map instance.
        Map plus = MapsKt.plus((Map) mutableState.getValue(), new Pair(optStringOrEmpty, Boolean.valueOf(booleanValue)));
        mutableState.setValue(plus);
        CoroutineScope actionHandler = this.scope;
        AppNavigator navigator = this.navigator;
        JSONObject jSONObject = this.json;
        MutableState mutableState2 = this.settingsState;
        // Launched after the state update, so the switch already shows the new value while the
        // save runs. The job also receives the navigator, the JSON and the state holder.
        kotlinx.coroutines.BuildersKt.launch(actionHandler, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SaveSettingJob(optStringOrEmpty, booleanValue, navigator, jSONObject, mutableState2, null));
        return Unit.INSTANCE;
    }
}
