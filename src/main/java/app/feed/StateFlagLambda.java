package app.feed;

import g6.AccountState;
import androidx.compose.runtime.State;

/**
 * Variants 0 and 1 both run onAction. Any other variant reads flagState.
 */
public final class StateFlagLambda implements y9.a_2 {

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
                ((y9.a_2) this.account.onAction).invoke();
                return m9.o_2.a;
            case 1:
                ((y9.a_2) this.account.onAction).invoke();
                return m9.o_2.a;
            default:
                State flag = (State) this.account.flagState;
                // Returns false when flagState is null.
                return Boolean.valueOf(flag != null ? ((Boolean) flag.getValue()).booleanValue() : false);
        }
    }
}
