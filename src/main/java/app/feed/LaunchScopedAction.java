package app.feed;

import app.news.ui.CoroutineLauncher;
import core.Unit;
import functions.Callback;
import functions.Function1;
import scopes.ActionHandler;
import app.ui.lambda.Sheet;

public final class LaunchScopedAction implements Callback {
    public final float threshold;
    public final ActionHandler scope;
    public final Function1 callback;
    public final Sheet state;

    public LaunchScopedAction(ActionHandler actionHandler, Sheet sheet, Function1 function1, float f) {
        scope = actionHandler;
        state = sheet;
        this.callback = function1;
        this.threshold = f;
    }

    @Override // functions.Callback
    public final Object invoke() {
        ActionHandler actionHandler = scope;
        Sheet sheet = state;
        int i = 1;
        SheetExpandCoroutine sheetExpandCoroutine = new SheetExpandCoroutine(sheet, null, i);
        int i2 = 3;
        // The sheet coroutine is launched in the handler's scope. When that job completes, a
        // FloatCallback holding the callback and threshold is run.
        CoroutineLauncher.launch(actionHandler, null, null, sheetExpandCoroutine, i2).invokeOnCompletion(new FloatCallback(this.callback, this.threshold));
        return Unit.INSTANCE;
    }
}
