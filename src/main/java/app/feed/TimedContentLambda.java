/*
 * Re-invokes Toolbars.ToolbarWithTitle with a captured title, color and content lambda. It passes
 * the stored change mask with its lowest bit set through updateChangedFlags, and passes the
 * defaults mask unchanged.
 */
package app.feed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TimedContentLambda implements kotlin.jvm.functions.Function2 {

    public final String title;
    /**
     * Held as a long, the packed form in which Compose stores Color values.
     */
    public final long color;
    public final kotlin.jvm.functions.Function2 content;
    public final int changed;
    public final int defaults;

    public TimedContentLambda(String title, long color, kotlin.jvm.functions.Function2 content, int changed, int defaults) {
        this.title = title;
        this.color = color;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        Toolbars.ToolbarWithTitle(this.title, this.color, this.content, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return kotlin.Unit.INSTANCE;
    }
}
