/*
 * Holds app-wide Compose states for theme mode and dark mode, and keeps darkMode in line with the
 * system night setting.
 */
package app.feed;

import android.content.ContextWrapper;
import android.content.SharedPreferences;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

public abstract class ThemeHelper {
    public static SharedPreferences prefs;
    public static final MutableState<String> themeMode;
    public static final MutableState<String> autoTheme;
    public static final MutableState<Boolean> darkMode;

    static {
        SnapshotMutationPolicy policy = SnapshotStateKt.structuralEqualityPolicy();
        themeMode = SnapshotStateKt.mutableStateOf("auto", policy);
        // autoTheme is the same state object as themeMode, so a write to either is seen through
        // both.
        autoTheme = themeMode;
        darkMode = SnapshotStateKt.mutableStateOf(Boolean.FALSE, policy);
    }

    public static void updateNightMode(ContextWrapper contextWrapper) {
        // 48 and 32 are the UI_MODE_NIGHT_MASK and UI_MODE_NIGHT_YES values of
        // Configuration.uiMode.
        boolean z = (contextWrapper.getResources().getConfiguration().uiMode & 48) == 32;
        // Only write the state when night mode actually changed
        if (((Boolean) darkMode.getValue()).booleanValue() != z) {
            darkMode.setValue(Boolean.valueOf(z));
        }
    }
}
