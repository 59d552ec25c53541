/*
 * Re-runs one of two row composables with the values captured at construction, so the composable
 * can be called again later with the same inputs. The two constructors take the same values in
 * different orders and fix kind at 0 or 1. invoke then sends kind 0 to
 * SettingsScreensKt.SettingsRow and any other kind to ScreenComponents.menuItem, with identical
 * argument lists.
 */
package app.feed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ActionDialogRunner implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final int flagsA;
    public final int flagsB;
    public final String path;
    public final kotlin.jvm.functions.Function0 spec;
    public final String text;
    public final androidx.compose.ui.graphics.vector.ImageVector title;
    public final String type;

    public ActionDialogRunner(String str, String str2, androidx.compose.ui.graphics.vector.ImageVector icon, String str3, kotlin.jvm.functions.Function0 callback, int i, int i2) {
        this.kind = 0;
        this.path = str;
        this.text = str2;
        this.title = icon;
        this.type = str3;
        this.spec = callback;
        this.flagsA = i;
        this.flagsB = i2;
    }

    public ActionDialogRunner(String str, String str2, androidx.compose.ui.graphics.vector.ImageVector icon, kotlin.jvm.functions.Function0 callback, String str3, int i, int i2) {
        this.kind = 1;
        this.path = str;
        this.text = str2;
        this.title = icon;
        this.spec = callback;
        this.type = str3;
        this.flagsA = i;
        this.flagsB = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // kind is final and set only by the constructors, so each instance always takes the same
        // branch.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // flagsA gets its lowest bit ORed in before updateChangedFlags, while flagsB goes
                // through untouched. The number given as the second invoke argument is read but
                // not used.
                SettingsScreensKt.SettingsRow(RecomposeScopeImplKt.updateChangedFlags(this.flagsA | 1), this.flagsB, this.path, this.text, this.type, this.title, composer, this.spec);
                break;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                ScreenComponents.menuItem(RecomposeScopeImplKt.updateChangedFlags(this.flagsA | 1), this.flagsB, this.path, this.text, this.type, this.title, composer2, this.spec);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
