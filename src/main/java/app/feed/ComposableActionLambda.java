/*
 * Function2 taking a Composer and an Integer that calls one of two composables again with the
 * arguments captured at construction. Kind 0 treats action as a String and calls
 * SearchComposables.RecentSearchItem. Any other kind treats action as a Function1 and calls
 * ActionComposables.TwoFactorContent. In both cases tag, content and the flags field pass through
 * unchanged.
 */
package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposableActionLambda implements Function2 {
    public final int kind;
    public final String tag;
    public final Object action;
    public final Function0 content;
    public final int id;
    public final int flags;

    public ComposableActionLambda(String str, Object obj, Function0 callback, int i, int i2, int i3) {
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
                // The cast of action depends on kind, so building this object with a kind that
                // does not match the action's type throws ClassCastException here.
                String str = (String) action;
                Function0 callback = content;
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                String str2 = tag;
                // id | 1 sets the lowest bit before updateChangedFlags; for example, id 6 becomes
                // 7, while id 7 stays 7.
                int flags = RecomposeScopeImplKt.updateChangedFlags(id | 1);
                SearchComposables.RecentSearchItem(str2, str, callback, composer, flags, this.flags);
                return Unit.INSTANCE;
            default:
                Function1 function1 = (Function1) action;
                Function0 callback2 = content;
                Composer composer2 = (Composer) first;
                ((Integer) second).getClass();
                String str3 = tag;
                int flags4 = RecomposeScopeImplKt.updateChangedFlags(id | 1);
                ActionComposables.INSTANCE.TwoFactorContent(str3, function1, callback2, composer2, flags4, this.flags);
                return Unit.INSTANCE;
        }
    }
}
