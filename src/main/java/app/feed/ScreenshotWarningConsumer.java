/*
 * Shows a notice through the navigator when it receives the Integer 1 and CaptureState's capture
 * flag currently reads false. Any other value, including null, does nothing.
 */
package app.feed;

import app.news.CaptureState;
import java.util.function.Consumer;

public final class ScreenshotWarningConsumer implements Consumer {
    public final AppNavigator owner;

    @Override
    public void accept(Object extra) {
        Integer mode = (Integer) extra;
        if (mode != null && mode.intValue() == 1) {
            // The flow's value is unboxed for the test, so it must hold a non-null Boolean.
            Boolean ok = (Boolean) CaptureState.INSTANCE.getCaptureOkFlow().getValue();
            if (!ok) {
                owner.showMessage("Screenshots and screen recording are turned off for stories, to protect our journalism.");
            }
        }
    }

    public ScreenshotWarningConsumer(AppNavigator navigator) {
        this.owner = navigator;
    }
}
