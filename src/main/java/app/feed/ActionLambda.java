package app.feed;

import app.news.AppData;
import g6.AccountState;
import app.work.StringArgsLambda;
import org.json.JSONObject;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

/**
 * The fields first to fifth hold different types per variant. Each constructor fixes both the
 * variant and the meaning of every field.
 */
public final class ActionLambda implements y9.a_2 {

    public final int variant;
    public final ia.a0_2 scope;
    public final Object third;
    public final Object first;
    public final Object fourth;
    public final Object fifth;
    public final Object second;

    public ActionLambda(ia.a0_2 scope, MutableState third, AppNavigator first, MutableState fourth, MutableState fifth, MutableState second) {
        this.variant = 5;
        this.scope = scope;
        this.third = third;
        this.first = first;
        this.fourth = fourth;
        this.fifth = fifth;
        this.second = second;
    }

    public ActionLambda(AppNavigator first, na.c_2 scope, MutableState second, MutableState third, JSONObject fifth, MutableState fourth) {
        this.variant = 4;
        this.first = first;
        this.scope = scope;
        this.second = second;
        this.third = third;
        this.fifth = fifth;
        this.fourth = fourth;
    }

    public ActionLambda(StoryLoader third, na.c_2 scope, y9.c_2 fourth, AppNavigator first, AccountState second, AccountState fifth) {
        this.variant = 1;
        this.third = third;
        this.scope = scope;
        this.fourth = fourth;
        this.first = first;
        this.second = second;
        this.fifth = fifth;
    }

    public ActionLambda(na.c_2 scope, AccountState second, AppNavigator first, MutableState third, MutableState fourth, MutableState fifth) {
        this.variant = 0;
        this.scope = scope;
        this.second = second;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    public ActionLambda(na.c_2 scope, MutableState third, MutableState fourth, String second, AppNavigator first, MutableState fifth) {
        this.variant = 3;
        this.scope = scope;
        this.third = third;
        this.fourth = fourth;
        this.second = second;
        this.first = first;
        this.fifth = fifth;
    }

    public ActionLambda(JSONObject third, StoryLoader fourth, na.c_2 scope, y9.c_2 fifth, AccountState second, AppNavigator first) {
        this.variant = 2;
        this.third = third;
        this.fourth = fourth;
        this.scope = scope;
        this.fifth = fifth;
        this.second = second;
        this.first = first;
    }

    public ActionLambda(y9.e_2 second, String first, String third, na.c_2 scope, androidx.compose.material3.SheetState fourth, y9.a_2 fifth) {
        this.variant = 6;
        this.second = second;
        this.first = first;
        this.third = third;
        this.scope = scope;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Launches SecurityActionCoroutine on the scope with the account, host and three
                // states.
                ia.d0_2.v((na.c_2) this.scope, null, null, new SecurityActionCoroutine((AccountState) this.second, (AppNavigator) this.first, (MutableState) this.third, (MutableState) this.fourth, (MutableState) this.fifth, null), 3);
                return m9.o_2.a;
            case 1:
                ((StoryLoader) this.third).load((na.c_2) this.scope, (y9.c_2) this.fourth, new androidx.lifecycle.i0((AppNavigator) this.first, (AccountState) this.second, (AccountState) this.fifth, null, 15));
                return m9.o_2.a;
            case 2:
                JSONObject jSONObject = (JSONObject) this.third;
                // Loads only when C0 returns false for the "google" string read from the item.
                if (!ga.j_2.C0(AppData.optString(jSONObject, "google"))) {
                    ((StoryLoader) this.fourth).load((na.c_2) this.scope, (y9.c_2) this.fifth, new androidx.lifecycle.l0_2((AccountState) this.second, (AppNavigator) this.first, null, 12));
                }
                return m9.o_2.a;
            case 3:
                // The busy flag is set and the error cleared before launching, so both are visible
                // before the coroutine starts.
                na.c_2 scope = (na.c_2) this.scope;
                ((MutableState) this.third).setValue(Boolean.TRUE);
                ((MutableState) this.fourth).setValue(null);
                ia.d0_2.v(scope, null, null, new ProfileCoroutine((String) this.second, (AppNavigator) this.first, (MutableState) this.fifth, (MutableState) this.fourth, (MutableState) this.third, null), 3);
                return m9.o_2.a;
            case 4:
                AppNavigator host = (AppNavigator) this.first;
                State signedIn = (State) this.second;
                // When not signed in, a message is shown and sign-in opens. No flag is set and
                // nothing is launched.
                if (!(Boolean) signedIn.getValue()) {
                    host.showMessage("Sign in to follow topics.");
                    host.openSignIn();
                } else {
                    ((MutableState) this.third).setValue(Boolean.TRUE);
                    // The busy flag is raised before the follow task launches on the scope.
                    ia.d0_2.v((na.c_2) this.scope, null, null, new androidx.lifecycle.i0((JSONObject) this.fifth, host, (MutableState) this.fourth, (MutableState) this.third, null, 21), 3);
                }
                return m9.o_2.a;
            case 5:
                ((MutableState) this.third).setValue(Boolean.TRUE);
                androidx.lifecycle.k0_2 lifecycleTask = new androidx.lifecycle.k0_2((AppNavigator) this.first, (MutableState) this.fourth, (MutableState) this.fifth, (MutableState) this.second, (MutableState) this.third, null, 12);
                ia.d0_2.v(this.scope, null, null, lifecycleTask, 3);
                return m9.o_2.a;
            default:
                y9.e_2 lambda = (y9.e_2) this.second;
                String str = (String) this.first;
                String str2 = (String) this.third;
                na.c_2 scope2 = (na.c_2) this.scope;
                androidx.compose.material3.SheetState sheetState = (androidx.compose.material3.SheetState) this.fourth;
                y9.a_2 onDone = (y9.a_2) this.fifth;
                StringArgsLambda stringArgsLambda = new StringArgsLambda(lambda, str, str2, 18);
                SheetExpandCoroutine sheetExpandCoroutine = new SheetExpandCoroutine(sheetState, null, 3);
                // Starts the sheet expand coroutine, then registers the callback pair on the
                // launched result. That pair holds onDone and the lambda with both strings.
                ia.d0_2.v(scope2, null, null, sheetExpandCoroutine, 3).w(new PairedCallback(onDone, stringArgsLambda, 1));
                return m9.o_2.a;
        }
    }
}
