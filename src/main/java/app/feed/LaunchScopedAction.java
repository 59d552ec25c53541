/*
 * Callback that launches a SheetExpandCoroutine for the captured sheet in the captured scope. When
 * that job completes, it runs a FloatCallback built from the stored callback and threshold.
 */
package app.feed;

import app.news.ui.CoroutineLauncher;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.material3.SheetState;

public final class LaunchScopedAction implements Function0 {
    public final float threshold;
    public final CoroutineScope scope;
    public final Function1 callback;
    public final SheetState state;

    public LaunchScopedAction(CoroutineScope actionHandler, SheetState sheet, Function1 function1, float f) {
        scope = actionHandler;
        state = sheet;
        this.callback = function1;
        this.threshold = f;
    }

    @Override // functions.Callback
    public final Object invoke() {
        CoroutineScope actionHandler = scope;
        SheetState sheet = state;
        int i = 1;
        // The trailing 1 selects which variant of the coroutine runs.
        SheetExpandCoroutine sheetExpandCoroutine = new SheetExpandCoroutine(sheet, null, i);
        int i2 = 3;
        // invokeOnCompletion fires on normal completion, on failure and on cancellation alike, so
        // the FloatCallback runs even if the coroutine is interrupted.
        kotlinx.coroutines.BuildersKt.launch(actionHandler, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, sheetExpandCoroutine).invokeOnCompletion(new FloatCallback(this.callback, this.threshold));
        return Unit.INSTANCE;
    }
}
