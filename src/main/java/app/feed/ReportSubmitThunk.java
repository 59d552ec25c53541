/*
 * Replays a composable that shows an ImageVector with a String and a click callback. Kind 0 picks
 * FeedContent.ThemedIconButton, and any other kind picks ActionComposables.ClickableIconRow. kind
 * is the caller-supplied last constructor argument; the int before it is discarded.
 */
package app.feed;

import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ReportSubmitThunk implements Function2 {
    public final int kind;

    public ReportSubmitThunk(ImageVector target, String reason, Function0 callback, int unused, int kind) {
        this.kind = kind;
        this.target = target;
        this.reason = reason;
        this.callback = callback;
    }

    public final ImageVector target;
    public final String reason;
    public final Function0 callback;

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        int kind = this.kind;
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).getClass();
        // Both branches check only the type of the caller's changed value, and both send the
        // constant 55 through updateChangedFlags.
        switch (kind) {
            case 0: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(55);
                FeedContent.ThemedIconButton(this.target, this.reason, this.callback, composer, changed);
                break;
            }
            default: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(55);
                ActionComposables.INSTANCE.ClickableIconRow(this.target, this.reason, this.callback, composer, changed);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
