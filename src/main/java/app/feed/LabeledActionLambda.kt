/*
 * Draws its label through one composable chosen by kind. Kinds 0 and 1 both call
 * SettingsSectionTitle, 3 calls SignInScreen, and any other unlisted kind calls SearchScreen.
 * Kinds 2 and 4 draw the label as text through l0.k5_2.b, with a theme-tinted style or
 * labelTextStyle.
 */
package app.feed

import p0.B
import p0.O

class LabeledActionLambda(
    val label: String,
    val kind: Int,
) : (p0.q_2, Int) -> Unit {

    /**
     * The middle argument is dropped; only label and kind are kept.
     */
    constructor(label: String, unused: Int, kind: Int) : this(label, kind)

    override fun invoke(c: p0.q_2, i: Int) {
        when (kind) {
            0 -> SettingsSectionTitle(label, c, p0.d_2.d0(1))
            1 -> SettingsSectionTitle(label, c, p0.d_2.d0(1))
            // When (i and 3) == 2 and c.B() is true, only c.O() runs and no text is drawn; kind 4
            // uses the same test.
            2 -> if ((i and 3) == 2 && c.B()) {
                c.O()
            } else {
                val style = defaultTextStyle()
                val theme = ThemePrefs.themeMode.value as String
                // An explicit "dark"/"light" setting wins over the system setting.
                val dark = if (theme == "dark") true
                else if (theme == "light") false
                else ThemePrefs.systemDarkTheme.value as Boolean
                // Only the colour argument depends on dark; the other arguments are zeros and
                // nulls.
                val tinted = j2.i0.b(
                    style,
                    i1.n0_2.d(if (dark) 4293782503L else 4279308561L),
                    0L, null, null, 0L, null, 0L, null, 16777214,
                )
                l0.k5_2.b(label, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, tinted, c, 0, 0, 65534)
            }
            3 -> SignInScreen(label, c, p0.d_2.d0(1))
            4 -> if ((i and 3) == 2 && c.B()) {
                c.O()
            } else {
                l0.k5_2.b(label, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, labelTextStyle(), c, 0, 0, 65534)
            }
            else -> SearchScreen(label, c, p0.d_2.d0(1))
        }
    }
}
