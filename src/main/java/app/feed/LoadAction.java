package app.feed;

import org.json.JSONObject;

public final class LoadAction implements y9.a_2 {
    public final int classId;
    public final na.c_2 context;
    public final JSONObject json;
    public final g6.i_2 unlocked;
    public final AppNavigator navigator;

    public LoadAction(na.c_2 scope, JSONObject jSONObject, g6.i_2 unlocked, AppNavigator appNavigator, int i2) {
        this.classId = i2;
        this.context = scope;
        this.json = jSONObject;
        this.unlocked = unlocked;
        this.navigator = appNavigator;
    }

    @Override // y9.a_2
    public final Object invoke() {
        // classIds 0 and 1 are forwarded to ApiActionLambda as they are, and any other value is
        // sent as 2.
        switch (this.classId) {
            case 0:
                na.c_2 scope = this.context;
                AppNavigator appNavigator = this.navigator;
                // Each call launches a new ApiActionLambda, so repeated clicks start repeated
                // actions.
                ia.d0_2.v(scope, null, null, new ApiActionLambda(this.json, this.unlocked, appNavigator, null, 0), 3);
                return m9.o_2.a;
            case 1:
                na.c_2 scope2 = this.context;
                AppNavigator appNavigator2 = this.navigator;
                ia.d0_2.v(scope2, null, null, new ApiActionLambda(this.json, this.unlocked, appNavigator2, null, 1), 3);
                return m9.o_2.a;
            default:
                na.c_2 scope3 = this.context;
                AppNavigator appNavigator3 = this.navigator;
                ia.d0_2.v(scope3, null, null, new ApiActionLambda(this.json, this.unlocked, appNavigator3, null, 2), 3);
                return m9.o_2.a;
        }
    }
}
