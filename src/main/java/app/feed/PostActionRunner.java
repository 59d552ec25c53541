/*
 * Re-calls ScreenComponents.toggleRow with the two strings, two booleans, Function1 callback and
 * label captured at construction, so the row composable can be invoked again with unchanged
 * inputs.
 */
package app.feed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class PostActionRunner implements kotlin.jvm.functions.Function2 {
    public final String text;
    public final String url;
    public final boolean flag1;
    public final kotlin.jvm.functions.Function1 callback;
    public final boolean flag2;
    public final String label;
    public final int requestCode;
    public final int count;

    public PostActionRunner(String str, String str2, boolean z, kotlin.jvm.functions.Function1 function1, boolean z2, String str3, int i, int i2) {
        this.text = str;
        this.url = str2;
        this.flag1 = z;
        this.callback = function1;
        this.flag2 = z2;
        this.label = str3;
        this.requestCode = i;
        this.count = i2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // requestCode with its lowest bit ORed in is what updateChangedFlags receives, and count
        // is passed last. The number in the second invoke argument is read but not used.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.requestCode | 1);
        ScreenComponents.toggleRow(this.text, this.url, this.flag1, this.callback, this.flag2, this.label, composer, updateChangedFlags, this.count);
        return kotlin.Unit.INSTANCE;
    }
}
