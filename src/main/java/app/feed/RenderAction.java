/*
 * Restart lambda that redraws StoryFeedbackUi.FeedbackChip with the string, icon, boolean, second
 * string, modifier and click callback captured at construction. The redraw uses whatever Composer
 * Compose passes in.
 */
package app.feed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RenderAction implements Function2 {
    public final String url;
    public final androidx.compose.ui.graphics.vector.ImageVector modifier;
    public final boolean autoPlay;
    public final String title;
    public final androidx.compose.ui.Modifier style;
    public final Function0 onClick;

    /**
     * The trailing int argument is accepted but not stored.
     */
    public RenderAction(String str, androidx.compose.ui.graphics.vector.ImageVector icon, boolean z, String str2, androidx.compose.ui.Modifier modifier, Function0 callback, int i) {
        this.url = str;
        this.modifier = icon;
        this.autoPlay = z;
        this.title = str2;
        this.style = modifier;
        this.onClick = callback;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The incoming change-flag integer is ignored. A constant 3511 goes through
        // updateChangedFlags instead, so every redraw passes the same flags.
        StoryFeedbackUi.INSTANCE.FeedbackChip(this.url, this.modifier, this.autoPlay, this.title, this.style, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(3511));
        return Unit.INSTANCE;
    }
}
