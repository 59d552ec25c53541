/*
 * Click handler that starts a plan purchase, where kind chooses the plan name passed to
 * SettingsScreensKt.startPlanPurchase. Every branch forwards the same navigator, scope, sheet
 * state, visibility state and flags; only the final string differs.
 */
package app.feed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

public final class PlanSelectAction implements kotlin.jvm.functions.Function0 {
    public final AppNavigator viewModel;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final State sheetState;
    public final MutableState isVisible;
    public final int flags;
    public final int kind;

    /**
     * The int i is stored as flags and forwarded unchanged, while kind, the last argument, only
     * selects the plan.
     */
    public PlanSelectAction(AppNavigator appNavigator, kotlinx.coroutines.CoroutineScope coroutineScope, State sheetState, MutableState mutableState, int i, int kind) {
        this.kind = kind;
        this.viewModel = appNavigator;
        this.scope = coroutineScope;
        this.sheetState = sheetState;
        this.isVisible = mutableState;
        this.flags = i;

    }
    @Override
    public final Object invoke() {
        int kind = this.kind;
        int flags = this.flags;
        // 0 is annual, 1 is monthly and 2 is single; any other kind, including a negative one,
        // buys giftpass.
        switch (kind) {
            case 0:
                SettingsScreensKt.startPlanPurchase(
                        this.viewModel, this.scope, this.sheetState
                        , this.isVisible, flags, "annual");
                break;
            case 1:
                SettingsScreensKt.startPlanPurchase(
                        this.viewModel, this.scope,  this.sheetState
                        , this.isVisible, flags, "monthly");
                break;
            case 2:
                SettingsScreensKt.startPlanPurchase(
                        this.viewModel, this.scope, this.sheetState
                        , this.isVisible, flags, "single");
                break;
            default:
                SettingsScreensKt.startPlanPurchase(
                        this.viewModel, this.scope, this.sheetState
                        , this.isVisible, flags, "giftpass");
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
