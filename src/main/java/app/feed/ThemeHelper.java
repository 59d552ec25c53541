package app.feed;

import android.content.ContextWrapper;
import android.content.SharedPreferences;

public abstract class ThemeHelper {
    public static SharedPreferences autoTheme;
    public static final p0.b1_2 themeMode;
    public static final p0.b1_2 darkMode;

    static {
        p0.p0_2 policy = p0.p0_2.k;
        // The states start as "auto" and false until updateNightMode runs.
        themeMode = p0.d_2.P("auto", policy);
        darkMode = p0.d_2.P(Boolean.FALSE, policy);
    }

    public static void updateNightMode(ContextWrapper contextWrapper) {
        // uiMode & 48 keeps the night bits, and 32 means night, so uiMode 33 gives true.
        boolean z = (contextWrapper.getResources().getConfiguration().uiMode & 48) == 32;
        // Only write the state when night mode actually changed
        if (((Boolean) darkMode.getValue()).booleanValue() != z) {
            darkMode.setValue(Boolean.valueOf(z));
        }
    }
}
