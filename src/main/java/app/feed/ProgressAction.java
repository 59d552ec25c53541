/*
 * Compose callback that draws StoryComponents.tintedSpacer with the captured color, height and
 * width, using the Composer from the first argument; the second argument is ignored.
 */
package app.feed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ProgressAction implements kotlin.jvm.functions.Function2 {
    public final long color;
    public final float height;
    public final float width;
    public final int changed;

    public ProgressAction(long j2, float height, float width, int i2) {
        this.color = j2;
        this.height = height;
        this.width = width;
        this.changed = i2;
    }

    @Override // y9.e_2
    public final Object invoke(Object obj, Object obj2) {
        long color = this.color;
        float height = this.height;
        float width = this.width;
        // The lowest bit is set on the stored flags before they go through updateChangedFlags.
        StoryComponents.tintedSpacer(color, height, width, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
