/*
 * Captures every argument of ActionComposables.TranslationSheet and replays the call when invoked
 * with a Composer and an Integer. The incoming Integer is only type-checked. The changed flags
 * come from the stored kind with its lowest bit set, and level goes in as the final argument.
 */
package app.feed;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ReportDialogThunk implements Function2 {
    public final List items;
    public final String title;
    public final Function2 content;
    public final Function0 onClick;
    public final Function0 onDismiss;
    public final String subtitle;
    public final String hint;
    public final boolean enabled;
    public final int kind;
    public final int level;

    /**
     * The parameter order matches the order TranslationSheet receives them in invoke. Both
     * Function0 values and three of the Strings share types, so a swapped argument would still
     * compile.
     */
    public ReportDialogThunk(List items, String title, Function2 content, Function0 onClick, Function0 onDismiss, String subtitle, String hint, boolean enabled, int kind, int level) {
        this.items = items;
        this.title = title;
        this.content = content;
        this.onClick = onClick;
        this.onDismiss = onDismiss;
        this.subtitle = subtitle;
        this.hint = hint;
        this.enabled = enabled;
        this.kind = kind;
        this.level = level;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).getClass();
        // kind 0 yields updateChangedFlags(1); kind 6 yields updateChangedFlags(7).
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.kind | 1);
        ActionComposables.INSTANCE.TranslationSheet(this.items, this.title, this.content, this.onClick, this.onDismiss, this.subtitle, this.hint, this.enabled, composer, changed, this.level);
        return Unit.INSTANCE;
    }
}
