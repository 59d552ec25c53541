/*
 * Re-invokes ScreenComponents.actionButton with the eleven values captured at construction, so the
 * button composable can be called again with unchanged inputs. The text, click callback, modifier,
 * four booleans, vector icon and painter are passed in constructor order. layoutId feeds the
 * changed flags and count is passed as the final argument.
 */
package app.feed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposeAction implements kotlin.jvm.functions.Function2 {
    public final String text;
    public final kotlin.jvm.functions.Function0 onClick;
    public final androidx.compose.ui.Modifier style;
    public final boolean showIcon;
    public final boolean showLabel;
    public final boolean compact;
    public final boolean enabled;
    public final androidx.compose.ui.graphics.vector.ImageVector spec;
    public final androidx.compose.ui.graphics.painter.Painter options;
    public final int layoutId;
    public final int count;

    public ComposeAction(String str, kotlin.jvm.functions.Function0 callback, androidx.compose.ui.Modifier modifier, boolean z, boolean z2, boolean z3, boolean z4, androidx.compose.ui.graphics.vector.ImageVector icon, androidx.compose.ui.graphics.painter.Painter buttonOptions, int i, int i2) {
        this.text = str;
        this.onClick = callback;
        this.style = modifier;
        this.showIcon = z;
        this.showLabel = z2;
        this.compact = z3;
        this.enabled = z4;
        this.spec = icon;
        this.options = buttonOptions;
        this.layoutId = i;
        this.count = i2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // The lowest bit is ORed into layoutId, so the input to updateChangedFlags always has it
        // set whatever layoutId holds. The second invoke argument is read but never used.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.layoutId | 1);
        ScreenComponents.actionButton(this.text, this.onClick, this.style, this.showIcon, this.showLabel, this.compact, this.enabled, this.spec, this.options, composer, updateChangedFlags, this.count);
        return kotlin.Unit.INSTANCE;
    }
}
