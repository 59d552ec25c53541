package app.feed;

import core.Unit;
import functions.Callback;
import functions.Function1;
import functions.SuspendFunction2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposableActionLambda implements SuspendFunction2 {
    public final int kind;
    public final String tag;
    /**
     * action holds a String for kind 0 and a Function1 for every other kind; the casts in invoke
     * rely on this.
     */
    public final Object action;
    public final Callback content;
    public final int id;
    public final int flags;

    public ComposableActionLambda(String str, Object obj, Callback callback, int i, int i2, int i3) {
        kind = i3;
        tag = str;
        action = obj;
        content = callback;
        id = i;
        flags = i2;
    }

    @Override // functions.SuspendFunction2
    public final Object invoke(Object first, Object second) {
        switch (kind) {
            case 0:
                String str = (String) action;
                Callback callback = content;
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                String str2 = tag;
                // id, not flags, gets bit 1 set before the update, so 6 becomes 7. flags passes
                // through unchanged as the last argument.
                int flags = RecomposeScopeImplKt.updateChangedFlags(id | 1);
                SearchComposables.RecentSearchItem(str2, str, callback, composer, flags, this.flags);
                return Unit.INSTANCE;
            default:
                Function1 function1 = (Function1) action;
                Callback callback2 = content;
                Composer composer2 = (Composer) first;
                ((Integer) second).getClass();
                String str3 = tag;
                int flags4 = RecomposeScopeImplKt.updateChangedFlags(id | 1);
                // Every non-zero kind renders the two-factor content with the same argument
                // layout.
                CommunityComposables.TwoFactorContent(str3, function1, callback2, composer2, flags4, this.flags);
                return Unit.INSTANCE;
        }
    }
}
