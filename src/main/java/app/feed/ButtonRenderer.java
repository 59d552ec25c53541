/*
 * Recompose entry for StoryComponents.loadingIndicator. When Compose invokes it with a composer,
 * it repeats the call with the saved modifier and size.
 */
package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ButtonRenderer implements Function2 {
    public final androidx.compose.ui.Modifier painter;
    public final int flags;
    public final int size;

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).getClass();
        // The lowest bit is set on the saved flags before updateChangedFlags maps them for this
        // call, and the incoming changed argument is otherwise unused.
        StoryComponents.loadingIndicator(painter, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1), size);
        return Unit.INSTANCE;
    }

    public ButtonRenderer(androidx.compose.ui.Modifier painter, int flags, int size) {
        this.painter = painter;
        this.flags = flags;
        this.size = size;
    }
}
