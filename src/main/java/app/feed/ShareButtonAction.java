/*
 * Function2 that calls ScreenComponents.initialsAvatar again with the captured label, url and
 * elevation. The stored flags get their lowest bit set before updateChangedFlags, so 4 becomes 5
 * while 5 stays 5.
 */
package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ShareButtonAction implements Function2 {
    public final String label;
    public final String url;
    public final float elevation;
    public final int flags;

    public ShareButtonAction(String str, String str2, float f, int i) {
        label = str;
        url = str2;
        elevation = f;
        flags = i;
    }

    @Override // functions.SuspendFunction2
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        ((Integer) second).getClass();
        int flags2 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        ScreenComponents.initialsAvatar(label, url, elevation, composer, flags2);
        return Unit.INSTANCE;
    }
}
