/*
 * Callable action that stores one appearance setting: kind 0 sets the dark-theme mode, and any
 * other kind sets the story tone.
 */
package app.feed

internal class PrefSetter(private val value: String, private val kind: Int) : () -> Unit {
    override fun invoke() {
        // Only recognised values are applied and persisted
        when (kind) {
            0 -> {
                if (setOf("auto", "light", "dark").contains(value)) {
                    DarkThemeSettings.mode.value = value
                    // The in-memory value changes first, and when prefs is null the safe calls
                    // skip saving.
                    DarkThemeSettings.prefs?.edit()?.putString("mode", value)?.apply()
                }
            }
            else -> {
                // Values outside this set are ignored without error; for example, "sepia" changes
                // nothing.
                if (setOf("white", "paper").contains(value)) {
                    PaperTheme.tone.value = value
                    PaperTheme.prefs?.edit()?.putString("story_tone", value)?.apply()
                }
            }
        }
    }
}
