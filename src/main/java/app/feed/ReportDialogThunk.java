package app.feed;

import java.util.List;
import m9.Unit;
import y9.a_2;
import y9.e_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * kind does not pick a branch here: with bit 0 set it becomes the changed value, and level goes
 * last to TranslationSheet. All other fields are forwarded in constructor order.
 */
public final class ReportDialogThunk implements e_2 {
    public final List items;
    public final String title;
    public final e_2 content;
    public final a_2 onClick;
    public final a_2 onDismiss;
    public final String subtitle;
    public final String hint;
    public final boolean enabled;
    public final int kind;
    public final int level;

    public ReportDialogThunk(List items, String title, e_2 content, a_2 onClick, a_2 onDismiss, String subtitle, String hint, boolean enabled, int kind, int level) {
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
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.kind | 1);
        ActionComposables.TranslationSheet(this.items, this.title, this.content, this.onClick, this.onDismiss, this.subtitle, this.hint, this.enabled, composer, changed, this.level);
        return Unit.INSTANCE;
    }
}
