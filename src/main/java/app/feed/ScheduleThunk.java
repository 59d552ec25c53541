/*
 * Launches one of two coroutines on the captured scope when invoked and returns Unit at once,
 * without waiting. Kind 0 starts a SignOutCoroutine for the navigator. Any other kind starts a
 * g1_2 built from the navigator, null and 16. Both add an empty context and default start, so the
 * work runs in the scope's own context.
 */
package app.feed;

import app.actions.g1_2;
import kotlinx.coroutines.BuildersKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;

public final class ScheduleThunk implements Function0 {
    public final int kind;

    public ScheduleThunk(CoroutineScope scope, AppNavigator viewModel, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.viewModel = viewModel;
    }

    public final CoroutineScope scope;
    public final AppNavigator viewModel;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                SignOutCoroutine signOutTask = new SignOutCoroutine(0, this.viewModel, null);
                kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, signOutTask);
                break;
            }
            default: {
                g1_2 saveTask = new g1_2(this.viewModel, null, 16);
                kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, saveTask);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
