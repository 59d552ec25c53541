/*
 * Replays SettingsRowsKt.SettingRow with captured values when invoked with a Composer and an
 * Integer. Seven of the nine go to SettingRow in constructor order, before the composer. flags,
 * with its lowest bit set, becomes the changed value via updateChangedFlags, and count goes last.
 * The caller's own Integer is only type-checked.
 */
package app.feed;

import kotlin.Unit;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SubmitThunk implements Function2 {
    public final long time;
    public final ImageVector source;
    public final String title;
    public final String subtitle;
    public final String detail;
    public final String badge;
    public final Function0 onDone;
    public final int flags;
    public final int count;

    /**
     * Four String parameters are adjacent, so a swapped argument still compiles and only shows up
     * as wrong text in the row.
     */
    public SubmitThunk(long time, ImageVector source, String title, String subtitle, String detail, String badge, Function0 onDone, int flags, int count) {
        this.time = time;
        this.source = source;
        this.title = title;
        this.subtitle = subtitle;
        this.detail = detail;
        this.badge = badge;
        this.onDone = onDone;
        this.flags = flags;
        this.count = count;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).getClass();
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        SettingsRowsKt.SettingRow(this.time, this.source, this.title, this.subtitle, this.detail, this.badge, this.onDone, composer, changed, this.count);
        return Unit.INSTANCE;
    }
}
