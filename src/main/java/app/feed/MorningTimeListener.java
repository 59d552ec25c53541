/*
 * Handles the time picker result for the morning reminder. It stores the chosen time as minutes
 * since midnight in a Compose state and in preferences, then reschedules the reminder.
 */
package app.feed;

import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.TimePicker;
import app.background.ReminderManager;
import androidx.compose.runtime.MutableIntState;

public final class MorningTimeListener implements TimePickerDialog.OnTimeSetListener {
    public final AppNavigator $userState;
    public final MutableIntState minutes;

    public MorningTimeListener(AppNavigator appNavigator, MutableIntState counterState) {
        this.$userState = appNavigator;
        this.minutes = counterState;
    }

    @Override // android.app.TimePickerDialog.OnTimeSetListener
    public final void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        MutableIntState counterState = this.minutes;
        // For example, 7:30 gives 7 * 60 + 30 = 450.
        counterState.setIntValue((hourOfDay * 60) + minute);
        AppNavigator appNavigator = this.$userState;
        Context context = appNavigator.context;
        // The stored value is clamped to 0..1439, the minute range of one day; apply updates the
        // in-memory preferences at once and writes to disk asynchronously.
        CommonUtils.getPrefsEditor(context, "ctx", "roax_settings", 0).putInt("morning_at", kotlin.ranges.RangesKt.coerceIn(counterState.getIntValue(), 0, 1439)).apply();
        // Scheduling runs only after the preference edit has been applied.
        ReminderManager.INSTANCE.scheduleMorning(appNavigator.context, true);
    }
}
