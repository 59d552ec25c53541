/*
 * Draws one of 29 fixed pieces of settings and home UI chosen by mode. Modes 0 and 1 draw headline
 * texts, and 2 to 25 each call one composable with fixed arguments. Modes 27 and 28 draw a close
 * or back icon tinted for the current theme. Mode 26, and any mode outside 0..28, draws nothing.
 */
package app.feed

import p0.B
import p0.O

class SettingsDialogLambda(val mode: Int) : (p0.q_2, Int) -> Unit {
    override fun invoke(c: p0.q_2, i: Int) {
        // Nothing changed and the composer may skip: jump over this group.
        if ((i and 3) == 2 && c.B()) {
            c.O()
            return
        }
        when (mode) {
            0 -> l0.k5_2.b(
                "Delete your account?", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0,
                headlineTextStyle(), c, 6, 0, 65534,
            )
            1 -> l0.k5_2.b(
                "Set up two-step", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0,
                headlineTextStyle(), c, 6, 0, 65534,
            )
            2 -> HomeHeader(0, c)
            3 -> HomeEmptyState(0, c)
            4 -> SettingsHeader(0, c)
            5 -> SettingsAccountSection(0, c)
            6 -> SettingsAppearanceSection(0, c)
            7 -> SettingsReadingSection(0, c)
            8 -> SettingsNotificationSection(0, c)
            9 -> SettingsPrivacySection(0, c)
            10 -> SettingsStorageSection(0, c)
            11 -> SettingsSupportSection(0, c)
            12 -> SettingsAboutSection(0, c)
            13 -> HomeLoadingState(0, c)
            14 -> SettingsFooter(0, c)
            15 -> HomeErrorState(0, c)
            16 -> SettingsDivider(0, c)
            17 -> HomeDivider(0, c)
            18 -> ThemedDivider(0, c)
            19 -> ThemedSpacer(0, c)
            20 -> HomeFooter(0, c)
            21 -> HomeSectionTitle(0, c)
            22 -> HomeSpacer(0, c)
            // Mode 23 passes "latest", an empty string and 54, while the other composables here
            // get only 0 and the composer.
            23 -> HomeFeedTab("latest", "", c, 54)
            24 -> ThemedProgress(0, c)
            25 -> HomeEndOfFeed(0, c)
            // Mode 26 emits nothing, the same as any unlisted mode.
            26 -> {}
            27 -> {
                val icon = IconSet.closeIcon
                val theme = ThemePrefs.themeMode.value as String
                // An explicit "dark"/"light" setting wins over the system setting.
                val dark = if (theme == "dark") true
                else if (theme == "light") false
                else ThemePrefs.systemDarkTheme.value as Boolean
                // The tint constant is picked by dark, the same way as in mode 28.
                l0.x0_2.b(icon, "Close story", null, i1.n0_2.d(if (dark) 4293782503L else 4279308561L), c, 54, 4)
            }
            28 -> {
                val icon = IconSet.backIcon
                val theme = ThemePrefs.themeMode.value as String
                // This is the same theme resolution as mode 27: "dark" or "light" decides the
                // result, and anything else falls back to systemDarkTheme.
                val dark = if (theme == "dark") true
                else if (theme == "light") false
                else ThemePrefs.systemDarkTheme.value as Boolean
                l0.x0_2.b(icon, "Back", null, i1.n0_2.d(if (dark) 4293782503L else 4279308561L), c, 54, 4)
            }
            else -> {}
        }
    }
}
