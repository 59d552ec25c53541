/*
 * Re-calls AppScreens.progressRow with the stored text, four ints and float scale, so the row
 * composable can be run again with the same inputs.
 */
package app.feed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ScreenLaunchAction implements kotlin.jvm.functions.Function2 {
    public final String text;
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;
    public final float scale;

    public ScreenLaunchAction(String str, int i, int i2, int i3, int i4, float f, int i5) {
        this.text = str;
        this.left = i;
        this.top = i2;
        this.right = i3;
        this.bottom = i4;
        this.scale = f;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // The changed flags always start from 1, independent of the stored values, and the second
        // invoke argument is ignored.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        AppScreens.progressRow(this.text, this.left, this.top, this.right, this.bottom, this.scale, composer, updateChangedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
