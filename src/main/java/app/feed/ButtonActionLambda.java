/*
 * Re-enters composable functions with captured arguments. Three of the four cases forward their
 * stored values to a screen, with a change mask passed through
 * RecomposeScopeImplKt.updateChangedFlags. Variant 1 instead renders a button whose click handler
 * is remembered in the composition and rebuilt only when its inputs change. The first and second
 * slots hold different types per variant and are cast back in invoke.
 */
package app.feed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ButtonActionLambda implements kotlin.jvm.functions.Function2 {

    public final int variant;
    public final int flags;
    public final Object first;
    public final Object second;

    /**
     * Builds variant 0, the change-dialog case, and stores flags so they reach showChangeDialog as
     * its first argument.
     */
    public ButtonActionLambda(int flags, AppVersion first, AppVersion second, int kind) {
        this.variant = 0;
        this.flags = flags;
        this.first = first;
        this.second = second;
    }

    /**
     * General constructor. i2 selects the case, and i is kept in flags: variants 2 and 3 use it as
     * the change mask, and variant 1 uses it as a remembered input.
     */
    public ButtonActionLambda(Object obj, Object obj2, int i, int i2) {
        this.variant = i2;
        this.first = obj;
        this.second = obj2;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                AppVersion current = (AppVersion) this.first;
                AppVersion latest = (AppVersion) this.second;
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // The mask is fixed at updateChangedFlags(1). The caller's second argument is only
                // unboxed and does not affect it.
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                AppScreens.showChangeDialog(this.flags, current, latest, composer, changed);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) this.first;
                AppNavigator host = (AppNavigator) this.second;
                Composer composer = (Composer) obj;
                if ((((Integer) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Uses | rather than || so all three changed checks run on every pass. Each
                    // check compares against a stored slot, and skipping one would shift the slots
                    // read after it.
                    boolean changedInputs = composer.changed(onClick) | composer.changedInstance(host);
                    int flags = this.flags;
                    boolean recreate = changedInputs | composer.changed(flags);
                    Object remembered = composer.rememberedValue();
                    // Rebuild the click handler only when its inputs changed.
                    if (recreate || remembered == Composer.Companion.getEmpty()) {
                        remembered = new BudgetActions(onClick, host, flags);
                        composer.updateRememberedValue(remembered);
                    }
                    l0.g1_2.h((kotlin.jvm.functions.Function0) remembered, androidx.compose.ui.platform.a_2.a(b1.n_2.f, "budget-anyway"), false, null, null, null, AppScreens.budgetAnywayLabel, composer, 805306416, 508);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) this.first;
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.second;
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // The stored mask goes to ActionRow with its lowest bit set, so 6 becomes 7 before
                // updateChangedFlags.
                ActionRows.ActionRow(onClick, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return kotlin.Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                AppScreens.StoryFeed((String) this.first, (String) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
