/*
 * Captures a modifier, a weight and two flag ints, and when invoked with a Composer draws
 * StoryComponents.placeholderIcon with them.
 */
package app.feed;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ModifierContent implements Function2 {
    public final Modifier modifier;
    public final float weight;
    public final int flags;
    public final int changed;

    @Override
    public final Object invoke(Object _c, Object _i) {
        Composer composer = (Composer) _c;
        ((Number) _i).intValue();
        // ORs 1 into flags before updateChangedFlags, so 0 becomes 1 and 6 becomes 7. changed goes
        // through unmodified as the last argument.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        StoryComponents.placeholderIcon(this.modifier, this.weight, composer, updateChangedFlags, this.changed);
        return Unit.INSTANCE;
    }

    public ModifierContent(Modifier modifier, float weight, int flags, int changed) {
        this.modifier = modifier;
        this.weight = weight;
        this.flags = flags;
        this.changed = changed;
    }
}
