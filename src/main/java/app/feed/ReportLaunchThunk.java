/*
 * Launches an AccountActionCoroutine on the captured scope when invoked, passing the AccountState
 * sheet and the navigator. kind maps to the coroutine's last argument with the first two values
 * swapped. Kind 0 gives 1, kind 1 gives 0, kind 2 gives 2, and any other kind gives 3. Every
 * launch adds an empty context and default start, so the coroutine runs in the scope's own
 * context, and invoke returns Unit without waiting for it.
 */
package app.feed;

import g6.AccountState;
import kotlinx.coroutines.BuildersKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;

public final class ReportLaunchThunk implements Function0 {
    public final int kind;

    public ReportLaunchThunk(int kind, AccountState sheet, AppNavigator viewModel, CoroutineScope scope) {
        this.kind = kind;
        this.scope = scope;
        this.sheet = sheet;
        this.viewModel = viewModel;
    }

    public final CoroutineScope scope;
    public final AccountState sheet;
    public final AppNavigator viewModel;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // The null third argument is the same in every branch; only the final int differs.
                AccountActionCoroutine action = new AccountActionCoroutine(sheet, viewModel, null, 1);
                kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, action);
                break;
            }
            case 1: {
                AccountActionCoroutine action = new AccountActionCoroutine(sheet, viewModel, null, 0);
                kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, action);
                break;
            }
            case 2: {
                AccountActionCoroutine action = new AccountActionCoroutine(sheet, viewModel, null, 2);
                kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, action);
                break;
            }
            // Negative kinds and anything above 2 all launch with 3.
            default: {
                AccountActionCoroutine action = new AccountActionCoroutine(sheet, viewModel, null, 3);
                kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, action);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
