/*
 * Recompose entry for ActionComposables.ItemRow. When Compose invokes it with a composer, it
 * repeats the call with the saved text, enabled flag, label and click callback.
 */
package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TextRenderer implements Function2 {
    public final String text;
    public final boolean enabled;
    public final String label;
    public final Function0 onClick;
    public final int flags;

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).getClass();
        // The saved flags get their lowest bit set before updateChangedFlags, and the incoming
        // changed argument is otherwise unused.
        ActionComposables.INSTANCE.ItemRow(text, enabled, label, onClick, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }

    public TextRenderer(String text, boolean enabled, String label, Function0 onClick, int flags) {
        this.text = text;
        this.enabled = enabled;
        this.label = label;
        this.onClick = onClick;
        this.flags = flags;
    }
}
