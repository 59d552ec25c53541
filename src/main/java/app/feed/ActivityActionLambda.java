/*
 * Zero-argument callback that opens the system photo and video picker through an
 * ActivityResultLauncher supplied by the caller. On each call, invoke builds a new
 * PickVisualMediaRequest limited to images and videos and passes it to the launcher. Every kind
 * value takes this same path. The picked media is delivered to whatever result callback was
 * registered with the launcher.
 */
package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;

public final class ActivityActionLambda implements Function0 {
    public final int kind;
    public final ActivityResultLauncher activity;

    public ActivityActionLambda(ActivityResultLauncher scope, int i) {
        this.kind = i;
        this.activity = scope;
    }

    @Override // functions.Callback
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                PickVisualMediaRequest launchRequest = new PickVisualMediaRequest();
                launchRequest.setMediaType$activity_release(ActivityResultContracts.PickVisualMedia.ImageAndVideo.INSTANCE);
                this.activity.launch(launchRequest);
                break;
            default:
                PickVisualMediaRequest launchRequest2 = new PickVisualMediaRequest();
                launchRequest2.setMediaType$activity_release(ActivityResultContracts.PickVisualMedia.ImageAndVideo.INSTANCE);
                this.activity.launch(launchRequest2);
                break;
        }
        // Returns Unit because Function0 must return a value.
        return Unit.INSTANCE;
    }
}
