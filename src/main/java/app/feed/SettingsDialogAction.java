/*
 * Compose callback that draws StoryComponents.storyMetaContent with the two captured strings, two
 * long times and the modifier, using the Composer from the first argument. Both classId branches
 * make the same call.
 */
package app.feed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SettingsDialogAction implements kotlin.jvm.functions.Function2 {
    public final int classId;
    public final String progress;
    public final String initial;
    public final long firstTime;
    public final long secondTime;
    public final androidx.compose.ui.Modifier modifier;
    public final int changed;
    public final int defaults;

    public SettingsDialogAction(String str, String str2, long j2, long j3, androidx.compose.ui.Modifier modifier, int i2, int i3, int i4) {
        this.classId = i4;
        this.progress = str;
        this.initial = str2;
        this.firstTime = j2;
        this.secondTime = j3;
        this.modifier = modifier;
        this.changed = i2;
        this.defaults = i3;
    }

    @Override // y9.e_2
    public final Object invoke(Object obj, Object obj2) {
        int d0;
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) obj;
                int i2 = this.defaults;
                // changed has its lowest bit set before updateChangedFlags, while defaults is
                // passed unchanged as the final argument.
                d0 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                StoryComponents.storyMetaContent(this.progress, this.initial, this.firstTime, this.secondTime, this.modifier, composer, d0, i2);
                return kotlin.Unit.INSTANCE;
            // The second invoke argument is ignored in both branches.
            default:
                Composer composer2 = (Composer) obj;
                int i3 = this.defaults;
                d0 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                StoryComponents.storyMetaContent(this.progress, this.initial, this.firstTime, this.secondTime, this.modifier, composer2, d0, i3);
                return kotlin.Unit.INSTANCE;
        }
    }
}
