package app.feed;

import core.Unit;
import functions.Callback;
import launcher.Scope;
import mode.LaunchMode;
import request.LaunchRequest;

public final class ActivityActionLambda implements Callback {
    public final int kind;
    public final Scope activity;

    public ActivityActionLambda(Scope scope, int i) {
        this.kind = i;
        this.activity = scope;
    }

    @Override // functions.Callback
    public final Object invoke() {
        // Both kinds build a fresh request with the default mode on every call and launch it.
        switch (this.kind) {
            case 0:
                LaunchRequest launchRequest = new LaunchRequest();
                launchRequest.mode = LaunchMode.DEFAULT;
                this.activity.launch(launchRequest);
                break;
            default:
                LaunchRequest launchRequest2 = new LaunchRequest();
                launchRequest2.mode = LaunchMode.DEFAULT;
                this.activity.launch(launchRequest2);
                break;
        }
        return Unit.INSTANCE;
    }
}
