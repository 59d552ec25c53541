/*
 * Wraps one of two composable calls behind a single Function2 of a Composer and an Integer, with
 * kind set by the constructor used. The three-string constructor leads to
 * SettingsScreensKt.ChoiceRow; the one taking a LazyListState and a ComposableLambda leads to
 * FeedContent.showStoryList.
 */
package app.feed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SwitchedActionLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final String text;
    /**
     * subtitle and hint are typed Object because they hold Strings for kind 0 but a LazyListState
     * and a ComposableLambda for kind 1. invoke casts them by kind, so kind must match the
     * constructor that filled them.
     */
    public final Object subtitle;
    public final Object hint;
    public final boolean enabled;
    public final kotlin.jvm.functions.Function0 onClick;

    /**
     * Fixes kind at 1, so invoke takes the showStoryList branch.
     */
    public SwitchedActionLambda(String text, androidx.compose.foundation.lazy.LazyListState suspendCallback, boolean enabled, kotlin.jvm.functions.Function0 action, ComposableLambda suspendFunction2, int num) {
        this.kind = 1;
        this.text = text;
        this.subtitle = suspendCallback;
        this.enabled = enabled;
        this.onClick = action;
        this.hint = suspendFunction2;
    }

    /**
     * Fixes kind at 0, so invoke takes the ChoiceRow branch.
     */
    public SwitchedActionLambda(String text, String suspendCallback, String suspendFunction2, boolean enabled, kotlin.jvm.functions.Function0 action, int condList) {
        this.kind = 0;
        this.text = text;
        this.subtitle = suspendCallback;
        this.hint = suspendFunction2;
        this.enabled = enabled;
        this.onClick = action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                {
                    Composer paramComposer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    // Each branch uses its own fixed base value for updateChangedFlags instead of
                    // the Integer passed in.
                    int flags = RecomposeScopeImplKt.updateChangedFlags(391);
                    SettingsScreensKt.ChoiceRow(this.text, (String) this.subtitle, (String) this.hint, this.enabled, this.onClick, paramComposer, flags);
                    break;
                }
            default:
                {
                    Composer paramComposer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(24577);
                    FeedContent.showStoryList(this.text, (androidx.compose.foundation.lazy.LazyListState) this.subtitle, this.enabled, this.onClick, (ComposableLambda) this.hint, paramComposer, flags);
                    break;
                }
        }
        return kotlin.Unit.INSTANCE;
    }
}
