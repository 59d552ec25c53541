/*
 * Handles a switch being flipped on one of four notification settings. It stores the new value in
 * the given MutableState, writes it under a setting-specific file and key through
 * CommonUtils.getPrefsEditor, and asks for the notification permission when the switch is turned
 * on. Kind 0 writes "on" in "roax_habits", kind 1 "alerts" in "roax_settings", kind 2 "replies" in
 * "roax_notices", and any other kind "follow" in "roax_notices". Each instance keeps the same kind
 * for life.
 */
package app.feed;

import android.content.Context;
import android.os.Build;

import app.background.HabitReminderScheduler;
import app.background.NoticesNotifier;
import androidx.compose.runtime.MutableState;

public final class PrefToggleListener implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final AppNavigator owner;
    public final androidx.activity.result.ActivityResultLauncher permissionRequester;
    public final MutableState toggleState;

    public PrefToggleListener(AppNavigator appNavigator, androidx.activity.result.ActivityResultLauncher scope, MutableState mutableState, int i) {
        this.kind = i;
        this.owner = appNavigator;
        this.permissionRequester = scope;
        this.toggleState = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        MutableState mutableState = this.toggleState;
        androidx.activity.result.ActivityResultLauncher scope = this.permissionRequester;
        AppNavigator owner = this.owner;
        Boolean enabled = (Boolean) obj;
        switch (i) {
            case 0:
                // Unboxing here throws NullPointerException for a null argument, before the state
                // or the preferences are touched.
                boolean booleanValue = enabled;
                mutableState.setValue(enabled);
                Context context = owner.context;
                CommonUtils.getPrefsEditor(context, "ctx", "roax_habits", 0).putBoolean("on", booleanValue).apply();
                // The reminder is rescheduled after every write, whether the switch went on or
                // off.
                HabitReminderScheduler.INSTANCE.scheduleReminder(context);
                // POST_NOTIFICATIONS is a runtime permission only from API 33, so older devices
                // skip the request. Turning the switch off never launches it.
                if (booleanValue && Build.VERSION.SDK_INT >= 33) {
                    scope.launch("android.permission.POST_NOTIFICATIONS");
                }
                return unit;
            case 1:
                boolean booleanValue2 = enabled;
                mutableState.setValue(enabled);
                // Unlike kind 0, no scheduler runs after this write.
                CommonUtils.getPrefsEditor(owner.context, "ctx", "roax_settings", 0).putBoolean("alerts", booleanValue2).apply();
                if (booleanValue2 && Build.VERSION.SDK_INT >= 33) {
                    scope.launch("android.permission.POST_NOTIFICATIONS");
                }
                return unit;
            case 2:
                boolean booleanValue3 = enabled;
                mutableState.setValue(enabled);
                NoticesNotifier notifier = NoticesNotifier.INSTANCE;
                Context context2 = owner.context;
                CommonUtils.getPrefsEditor(context2, "ctx", "roax_notices", 0).putBoolean("replies", booleanValue3).apply();
                if (booleanValue3 && Build.VERSION.SDK_INT >= 33) {
                    scope.launch("android.permission.POST_NOTIFICATIONS");
                }
                return unit;
            default:
                boolean booleanValue4 = enabled;
                mutableState.setValue(enabled);
                NoticesNotifier notifier2 = NoticesNotifier.INSTANCE;
                Context context3 = owner.context;
                CommonUtils.getPrefsEditor(context3, "ctx", "roax_notices", 0).putBoolean("follow", booleanValue4).apply();
                if (booleanValue4 && Build.VERSION.SDK_INT >= 33) {
                    scope.launch("android.permission.POST_NOTIFICATIONS");
                }
                return unit;
        }
    }
}
