/*
 * Recompose entry for StoryComponents.storyListWithFilter. When Compose invokes it with a
 * composer, it replays the call with the saved list, item renderer, position, selected and enabled
 * flags, and extra.
 */
package app.feed;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ScreenContentRenderer implements Function2 {
    public final List items;
    public final kotlin.jvm.functions.Function1 renderer;
    public final int position;
    public final boolean selected;
    public final boolean enabled;
    public final int changed;
    public final int extra;

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        ((Integer) changedFlags).getClass();
        // Only the saved changed value feeds the call, with its lowest bit set before
        // updateChangedFlags; the incoming changedFlags argument is not used.
        StoryComponents.storyListWithFilter(items, renderer, position, selected, enabled, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), extra);
        return Unit.INSTANCE;
    }

    public ScreenContentRenderer(List items, kotlin.jvm.functions.Function1 renderer, int position, boolean selected, boolean enabled, int changed, int extra) {
        this.items = items;
        this.renderer = renderer;
        this.position = position;
        this.selected = selected;
        this.enabled = enabled;
        this.changed = changed;
        this.extra = extra;
    }
}
