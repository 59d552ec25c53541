/*
 * Wraps an AccountState for callbacks. Variants 0 and 1 run its onAction function, and any other
 * variant reads its flagState as a Boolean.
 */
package app.feed;

import g6.AccountState;
import androidx.compose.runtime.State;

public final class StateFlagLambda implements kotlin.jvm.functions.Function0 {

    public final int variant;
    public final AccountState account;

    public StateFlagLambda(AccountState account, int i) {
        this.variant = i;
        this.account = account;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                ((kotlin.jvm.functions.Function0) this.account.onAction).invoke();
                return kotlin.Unit.INSTANCE;
            case 1:
                ((kotlin.jvm.functions.Function0) this.account.onAction).invoke();
                return kotlin.Unit.INSTANCE;
            default:
                State flag = (State) this.account.flagState;
                // A null flagState counts as false. A non-null state must hold a non-null Boolean,
                // or unboxing throws.
                return Boolean.valueOf(flag != null ? ((Boolean) flag.getValue()).booleanValue() : false);
        }
    }
}
