/*
 * Calls either FeedContent.ListenButton or FeedContent.showBudgetStop as a Function2 of a Composer
 * and an Integer, chosen by the constructor that set kind. The String constructor gives kind 0 and
 * the Function0 constructor gives kind 1. value holds the String or the Function0 and is cast back
 * by kind.
 */
package app.feed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SwitchedSelectLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final int index;
    public final Object value;

    public SwitchedSelectLambda(String n, int num, int condList) {
        this.kind = 0;
        this.value = n;
        this.index = num;
    }

    public SwitchedSelectLambda(int num, int condList, kotlin.jvm.functions.Function0 action) {
        this.kind = 1;
        this.index = num;
        this.value = action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    // Both branches build flags from a fixed 1 rather than from the Integer
                    // argument.
                    int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                    FeedContent.ListenButton((String) this.value, this.index, composer, flags);
                    break;
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                    FeedContent.showBudgetStop(this.index, (kotlin.jvm.functions.Function0) this.value, composer, flags);
                    break;
                }
        }
        return kotlin.Unit.INSTANCE;
    }

}
