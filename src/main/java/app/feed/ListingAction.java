/*
 * Re-calls ScreenComponents.labeledTextField with the values captured at construction, so the
 * field composable can be run again with the same inputs. The Function1 callback is stored as
 * given and handed on unchanged, together with the four strings, the modifier, two booleans and
 * the ints count and size.
 */
package app.feed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ListingAction implements kotlin.jvm.functions.Function2 {
    public final String text;
    public final kotlin.jvm.functions.Function1 callback;
    public final String url;
    public final androidx.compose.ui.Modifier style;
    public final boolean flag1;
    public final int count;
    public final boolean flag2;
    public final String label;
    public final int size;
    public final String extra;
    public final int layoutId;
    public final int limit;

    public ListingAction(String str, kotlin.jvm.functions.Function1 function1, String str2, androidx.compose.ui.Modifier modifier, boolean z, int i, boolean z2, String str3, int i2, String str4, int i3, int i4) {
        this.text = str;
        this.callback = function1;
        this.url = str2;
        this.style = modifier;
        this.flag1 = z;
        this.count = i;
        this.flag2 = z2;
        this.label = str3;
        this.size = i2;
        this.extra = str4;
        this.layoutId = i3;
        this.limit = i4;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // layoutId with its lowest bit ORed in becomes the changed flags, and limit goes last. The
        // second invoke argument is read as a number and then dropped.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.layoutId | 1);
        ScreenComponents.labeledTextField(this.text, this.callback, this.url, this.style, this.flag1, this.count, this.flag2, this.label, this.size, this.extra, composer, updateChangedFlags, this.limit);
        return kotlin.Unit.INSTANCE;
    }
}
