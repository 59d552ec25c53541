/*
 * Emits one piece of Compose content chosen by a fixed kind: a section (kinds 0, 2, 3), nothing
 * (kinds 1 and 20), a text label, or an icon. The instance is a function of (Composer, Int), so it
 * is invoked with the composer and change mask rather than called as an annotated composable. On
 * each call that is not skipped, the label and icon branches read ThemeHelper.autoTheme and, when
 * needed, ThemeHelper.darkMode, then pick the first colour of a pair for dark and the second for
 * light. Kinds 0 to 28 each have a branch, and every other value falls through to the else branch.
 */
package app.feed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * kind is only read inside invoke and cannot change, so one instance always takes the same branch;
 * only the theme values can change its output between compositions.
 */
class ActionMenuContent(val kind: Int) : (Composer, Int) -> Unit {
    /**
     * changed is only tested against the skip condition below; it is not forwarded, and every call
     * further down passes its own fixed integers instead.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing changed since the last composition: skip this group.
        if ((changed and 3) == 2 && composer.skipping) {
            // Returning right after skipToGroupEnd keeps the branch below, and its theme reads,
            // from running on a skipped pass.
            composer.skipToGroupEnd()
            return
        }
        // "dark" / "light" force the theme; any other value follows darkMode.
        when (kind) {
            // Kinds 0 and 3 share SectionContent and differ only in the Sections value passed.
            0 -> SectionContent(Sections.Caption, composer, 6)
            // Kind 1, like kind 20, emits nothing and reads no theme state.
            1 -> {
                // Empty content.
            }
            // SavedSection gets a fixed 0 and the composer; no theme value is read here.
            2 -> SavedSection(0, composer)
            3 -> SectionContent(Sections.Appearance, composer, 6)
            4 -> {
                val icon = IconSet.TextSize
                val value = ThemeHelper.autoTheme.value
                // Icon with a string second argument and a null third: the tint is 0xFFEDEBE7 in
                // dark and 0xFF111111 in light. For example, autoTheme "light" gives 0xFF111111
                // even while darkMode is true.
                l0.x0_2.b(
                    icon, "Text size", null,
                    Color(if (when (value) { "dark" -> true; "light" -> false; else -> ThemeHelper.darkMode.value }) 0xFFEDEBE7 else 0xFF111111).value.toLong(),
                    composer, 54, 4
                )
            }
            5 -> {
                // Kinds 5 and 23 start from defaultTextStyle; the other coloured labels start from
                // labelTextStyle.
                val style = defaultTextStyle()
                val value = ThemeHelper.autoTheme.value
                // Only the colour of the style is replaced through copy; the red pair 0xFFF2453A /
                // 0xFFDE0000 used here is the same one kind 27 uses for its tint.
                l0.k5_2.b(
                    "Delete", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0,
                    style.copy(color = Color(if (when (value) { "dark" -> true; "light" -> false; else -> ThemeHelper.darkMode.value }) 0xFFF2453A else 0xFFDE0000)),
                    composer, 6, 0, 65534
                )
            }
            6 -> {
                val icon = IconSet.Share
                val value = ThemeHelper.autoTheme.value
                l0.x0_2.b(
                    icon, "Share", null,
                    Color(if (when (value) { "dark" -> true; "light" -> false; else -> ThemeHelper.darkMode.value }) 0xFFEDEBE7 else 0xFF111111).value.toLong(),
                    composer, 54, 4
                )
            }
            7 -> {
                val style = defaultTextStyle()
                val value = ThemeHelper.autoTheme.value
                // Same label pattern as kind 5, but with the neutral pair 0xFFEDEBE7 / 0xFF111111
                // that most labels share.
                l0.k5_2.b(
                    "Report", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0,
                    style.copy(color = Color(if (when (value) { "dark" -> true; "light" -> false; else -> ThemeHelper.darkMode.value }) 0xFFEDEBE7 else 0xFF111111)),
                    composer, 6, 0, 65534
                )
            }
            8 -> {
                val icon = IconSet.More
                val value = ThemeHelper.autoTheme.value
                l0.x0_2.b(
                    icon, "More", null,
                    Color(if (when (value) { "dark" -> true; "light" -> false; else -> ThemeHelper.darkMode.value }) 0xFFEDEBE7 else 0xFF111111).value.toLong(),
                    composer, 54, 4
                )
            }
            9 -> {
                val style = labelTextStyle()
                val value = ThemeHelper.autoTheme.value
                l0.k5_2.b(
                    "Report an error", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0,
                    style.copy(color = Color(if (when (value) { "dark" -> true; "light" -> false; else -> ThemeHelper.darkMode.value }) 0xFFEDEBE7 else 0xFF111111)),
                    composer, 6, 0, 65534
                )
            }
            10 -> {
                val icon = IconSet.ErrorReport
                val value = ThemeHelper.autoTheme.value
                // Icons from kind 10 onward compute the tint first, then pass a null second
                // argument and a modifier from c_2.m(Modifier, 20f). Kinds 4, 6, 8 and 22 instead
                // pass a string and a null modifier. The pair here is 0xFFCBC8C3 / 0xFF3A3A3A.
                val tint = Color(if (when (value) { "dark" -> true; "light" -> false; else -> ThemeHelper.darkMode.value }) 0xFFCBC8C3 else 0xFF3A3A3A).value.toLong()
                l0.x0_2.b(icon, null, androidx.compose.foundation.layout.c_2.m(Modifier, 20f), tint, composer, 438, 0)
            }
            11 -> {
                val style = labelTextStyle()
                val value = ThemeHelper.autoTheme.value
                l0.k5_2.b(
                    "Share as image", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0,
                    style.copy(color = Color(if (when (value) { "dark" -> true; "light" -> false; else -> ThemeHelper.darkMode.value }) 0xFFEDEBE7 else 0xFF111111)),
                    composer, 6, 0, 65534
                )
            }
            12 -> {
                val icon = IconSet.Share
                val value = ThemeHelper.autoTheme.value
                val tint = Color(if (when (value) { "dark" -> true; "light" -> false; else -> ThemeHelper.darkMode.value }) 0xFFCBC8C3 else 0xFF3A3A3A).value.toLong()
                // Kind 12 draws the same IconSet.Share as kind 6, but in the icon-with-modifier
                // form and with the 0xFFCBC8C3 / 0xFF3A3A3A pair.
                l0.x0_2.b(icon, null, androidx.compose.foundation.layout.c_2.m(Modifier, 20f), tint, composer, 438, 0)
            }
            13 -> {
                val style = labelTextStyle()
                val value = ThemeHelper.autoTheme.value
                l0.k5_2.b(
                    "Send a tip", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0,
                    style.copy(color = Color(if (when (value) { "dark" -> true; "light" -> false; else -> ThemeHelper.darkMode.value }) 0xFFEDEBE7 else 0xFF111111)),
                    composer, 6, 0, 65534
                )
            }
            14 -> {
                val style = labelTextStyle()
                val value = ThemeHelper.autoTheme.value
                l0.k5_2.b(
                    "See what changed", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0,
                    style.copy(color = Color(if (when (value) { "dark" -> true; "light" -> false; else -> ThemeHelper.darkMode.value }) 0xFFEDEBE7 else 0xFF111111)),
                    composer, 6, 0, 65534
                )
            }
            15 -> {
                val icon = IconSet.Tip
                val value = ThemeHelper.autoTheme.value
                val tint = Color(if (when (value) { "dark" -> true; "light" -> false; else -> ThemeHelper.darkMode.value }) 0xFFCBC8C3 else 0xFF3A3A3A).value.toLong()
                l0.x0_2.b(icon, null, androidx.compose.foundation.layout.c_2.m(Modifier, 20f), tint, composer, 438, 0)
            }
            16 -> {
                val icon = IconSet.Changes
                val value = ThemeHelper.autoTheme.value
                val tint = Color(if (when (value) { "dark" -> true; "light" -> false; else -> ThemeHelper.darkMode.value }) 0xFFCBC8C3 else 0xFF3A3A3A).value.toLong()
                l0.x0_2.b(icon, null, androidx.compose.foundation.layout.c_2.m(Modifier, 20f), tint, composer, 438, 0)
            }
            17 -> {
                val icon = IconSet.Rotate
                val value = ThemeHelper.autoTheme.value
                val tint = Color(if (when (value) { "dark" -> true; "light" -> false; else -> ThemeHelper.darkMode.value }) 0xFFCBC8C3 else 0xFF3A3A3A).value.toLong()
                l0.x0_2.b(icon, null, androidx.compose.foundation.layout.c_2.m(Modifier, 20f), tint, composer, 438, 0)
            }
            18 -> {
                val style = labelTextStyle()
                val value = ThemeHelper.autoTheme.value
                l0.k5_2.b(
                    "Another angle", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0,
                    style.copy(color = Color(if (when (value) { "dark" -> true; "light" -> false; else -> ThemeHelper.darkMode.value }) 0xFFEDEBE7 else 0xFF111111)),
                    composer, 6, 0, 65534
                )
            }
            19 -> {
                val icon = IconSet.Angle
                val value = ThemeHelper.autoTheme.value
                val tint = Color(if (when (value) { "dark" -> true; "light" -> false; else -> ThemeHelper.darkMode.value }) 0xFFCBC8C3 else 0xFF3A3A3A).value.toLong()
                l0.x0_2.b(icon, null, androidx.compose.foundation.layout.c_2.m(Modifier, 20f), tint, composer, 438, 0)
            }
            20 -> {
                // Empty content.
            }
            // Kinds 21, 24 and 26 pass headlineTextStyle unchanged, so their colour does not
            // follow autoTheme or darkMode here.
            21 -> l0.k5_2.b(
                "Report this comment", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, headlineTextStyle(), composer, 6, 0,
                65534
            )
            22 -> {
                val icon = IconSet.More
                val value = ThemeHelper.autoTheme.value
                // Kind 22 repeats kind 8 with "More" but uses the dimmer pair 0xFF9B9893 /
                // 0xFF6B6B6B.
                l0.x0_2.b(
                    icon, "More", null,
                    Color(if (when (value) { "dark" -> true; "light" -> false; else -> ThemeHelper.darkMode.value }) 0xFF9B9893 else 0xFF6B6B6B).value.toLong(),
                    composer, 54, 4
                )
            }
            23 -> {
                val style = defaultTextStyle()
                val value = ThemeHelper.autoTheme.value
                l0.k5_2.b(
                    "Edit", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0,
                    style.copy(color = Color(if (when (value) { "dark" -> true; "light" -> false; else -> ThemeHelper.darkMode.value }) 0xFFEDEBE7 else 0xFF111111)),
                    composer, 6, 0, 65534
                )
            }
            24 -> l0.k5_2.b(
                "Confirm it\u2019s you", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, headlineTextStyle(), composer, 6, 0,
                65534
            )
            25 -> {
                val icon = IconSet.Verify
                val value = ThemeHelper.autoTheme.value
                val tint = Color(if (when (value) { "dark" -> true; "light" -> false; else -> ThemeHelper.darkMode.value }) 0xFFCBC8C3 else 0xFF3A3A3A).value.toLong()
                l0.x0_2.b(icon, null, androidx.compose.foundation.layout.c_2.m(Modifier, 20f), tint, composer, 438, 0)
            }
            26 -> l0.k5_2.b(
                "That\u2019s enough for today", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, headlineTextStyle(),
                composer, 6, 0, 65534
            )
            27 -> {
                val icon = IconSet.Warning
                val value = ThemeHelper.autoTheme.value
                // Kind 27 is the only icon tinted from the red pair.
                val tint = Color(if (when (value) { "dark" -> true; "light" -> false; else -> ThemeHelper.darkMode.value }) 0xFFF2453A else 0xFFDE0000).value.toLong()
                l0.x0_2.b(icon, null, androidx.compose.foundation.layout.c_2.m(Modifier, 20f), tint, composer, 438, 0)
            }
            28 -> {
                val style = labelTextStyle()
                val value = ThemeHelper.autoTheme.value
                l0.k5_2.b(
                    "Cancel the reminder", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0,
                    style.copy(color = Color(if (when (value) { "dark" -> true; "light" -> false; else -> ThemeHelper.darkMode.value }) 0xFFEDEBE7 else 0xFF111111)),
                    composer, 6, 0, 65534
                )
            }
            else -> {
                // Reached for kind 29 and for any value outside 0..28, including negative ones, so
                // an unexpected kind still draws IconSet.Reminder rather than failing.
                val icon = IconSet.Reminder
                val value = ThemeHelper.autoTheme.value
                val tint = Color(if (when (value) { "dark" -> true; "light" -> false; else -> ThemeHelper.darkMode.value }) 0xFFCBC8C3 else 0xFF3A3A3A).value.toLong()
                l0.x0_2.b(icon, null, androidx.compose.foundation.layout.c_2.m(Modifier, 20f), tint, composer, 438, 0)
            }
        }
    }
}
