/*
 * Supplies numbered composable bodies, picking one by kind on every call; most draw a single icon
 * or text line whose color depends on the resolved theme. Kinds 0 to 17 first check the incoming
 * flags and skip drawing when the low two bits equal 2 and composer.B() returns true. Kinds 18 to
 * 26, 28 and any other value call a screen function directly without that check. Kind 27 takes an
 * Int and a Story and returns the story's id instead of Unit. Theme resolution reads
 * DarkThemeSettings.themeMode and falls back to DarkThemeSettings.systemDark.
 */
package app.feed

import actions.ActionLambda
import app.news.Story
import p0.B
import p0.f0
import p0.K
import p0.m
import p0.O
import i1.c

/**
 * kind selects the branch in invoke; values above 28 reach the else branch, which draws the same
 * Body as kind 28.
 */
class ScreenContentLambda4(val kind: Int) : y9.e_2 {

    /**
     * The first argument is discarded, so ScreenContentLambda4(5, 2) behaves the same as
     * ScreenContentLambda4(2).
     */
    constructor(ignored: Int, kind: Int) : this(kind)

    override fun invoke(first: Any?, second: Any?): Any? {
        return when (kind) {
            0 -> {
                val composer = first as p0.q_2
                // Skip when the parent reports no changes and the composer can skip.
                if (((second as Int) and 3) == 2 && composer.B()) {
                    composer.O()
                } else {
                    // Kind 0 draws the leading icon with no content description and the modifier
                    // built from 20f; the color is the first constant in dark mode and the second
                    // otherwise.
                    val icon = IconSet.Leading
                    // The cast accepts null, and a null mode falls to the else branch and so to
                    // the system setting.
                    val mode = DarkThemeSettings.themeMode.value as String?
                    // "dark" and "light" force the theme; anything else follows the system setting.
                    val dark = when (mode) {
                        "dark" -> true
                        "light" -> false
                        else -> DarkThemeSettings.systemDark.value as Boolean
                    }
                    // Example: themeMode "light" gives dark = false, so the second constant goes
                    // to i1.n0_2.d whatever systemDark holds.
                    val color = i1.n0_2.d(if (dark) 4291545283L else 4282006074L)
                    l0.x0_2.b(icon, null, androidx.compose.foundation.layout.c_2.m(b1.n_2.f, 20f), color, composer, 438, 0)
                }
                Unit
            }
            1 -> {
                val composer = first as p0.q_2
                if (((second as Int) and 3) == 2 && composer.B()) {
                    composer.O()
                } else {
                    // Kind 1 draws the search icon labelled "Search" with no modifier; kinds 3 and
                    // 4 run exactly the same body.
                    val icon = IconSet.Search
                    val mode = DarkThemeSettings.themeMode.value as String?
                    val dark = when (mode) {
                        "dark" -> true
                        "light" -> false
                        else -> DarkThemeSettings.systemDark.value as Boolean
                    }
                    l0.x0_2.b(icon, "Search", null, i1.n0_2.d(if (dark) 4293782503L else 4279308561L), composer, 54, 4)
                }
                Unit
            }
            2 -> {
                val composer = first as p0.q_2
                if (((second as Int) and 3) == 2 && composer.B()) {
                    composer.O()
                } else {
                    // Kind 2 hands drawing to AppScreens.Section, passing 0 rather than the
                    // incoming flags.
                    AppScreens.Section(0, composer)
                }
                Unit
            }
            3 -> {
                val composer = first as p0.q_2
                if (((second as Int) and 3) == 2 && composer.B()) {
                    composer.O()
                } else {
                    val icon = IconSet.Search
                    val mode = DarkThemeSettings.themeMode.value as String?
                    val dark = when (mode) {
                        "dark" -> true
                        "light" -> false
                        else -> DarkThemeSettings.systemDark.value as Boolean
                    }
                    l0.x0_2.b(icon, "Search", null, i1.n0_2.d(if (dark) 4293782503L else 4279308561L), composer, 54, 4)
                }
                Unit
            }
            4 -> {
                val composer = first as p0.q_2
                if (((second as Int) and 3) == 2 && composer.B()) {
                    composer.O()
                } else {
                    val icon = IconSet.Search
                    val mode = DarkThemeSettings.themeMode.value as String?
                    val dark = when (mode) {
                        "dark" -> true
                        "light" -> false
                        else -> DarkThemeSettings.systemDark.value as Boolean
                    }
                    l0.x0_2.b(icon, "Search", null, i1.n0_2.d(if (dark) 4293782503L else 4279308561L), composer, 54, 4)
                }
                Unit
            }
            5 -> {
                val composer = first as p0.q_2
                if (((second as Int) and 3) == 2 && composer.B()) {
                    composer.O()
                } else {
                    // Kind 5 uses the fixed color i1.w_2.c, so it does not consult the theme
                    // setting.
                    l0.x0_2.b(IconSet.Close, "Close", null, i1.w_2.c, composer, 3126, 4)
                }
                Unit
            }
            6 -> {
                val composer = first as p0.q_2
                if (((second as Int) and 3) == 2 && composer.B()) {
                    composer.O()
                } else {
                    // Kind 6 draws the back icon labelled "Back" with the same theme color pair as
                    // the search icon.
                    val icon = IconSet.Back
                    val mode = DarkThemeSettings.themeMode.value as String?
                    val dark = when (mode) {
                        "dark" -> true
                        "light" -> false
                        else -> DarkThemeSettings.systemDark.value as Boolean
                    }
                    l0.x0_2.b(icon, "Back", null, i1.n0_2.d(if (dark) 4293782503L else 4279308561L), composer, 54, 4)
                }
                Unit
            }
            7 -> {
                val composer = first as p0.q_2
                if (((second as Int) and 3) == 2 && composer.B()) {
                    composer.O()
                } else {
                    // Kind 7 draws the hint icon without a description, using the 18f modifier and
                    // a color pair that kinds 10 and 11 share.
                    val icon = IconSet.Hint
                    val mode = DarkThemeSettings.themeMode.value as String?
                    val dark = when (mode) {
                        "dark" -> true
                        "light" -> false
                        else -> DarkThemeSettings.systemDark.value as Boolean
                    }
                    val color = i1.n0_2.d(if (dark) 4288387219L else 4285229931L)
                    l0.x0_2.b(icon, null, androidx.compose.foundation.layout.c_2.m(b1.n_2.f, 18f), color, composer, 438, 0)
                }
                Unit
            }
            8 -> {
                val composer = first as p0.q_2
                if (((second as Int) and 3) == 2 && composer.B()) {
                    composer.O()
                }
                Unit
            }
            9 -> {
                val composer = first as p0.q_2
                if (((second as Int) and 3) == 2 && composer.B()) {
                    composer.O()
                } else {
                    // Kind 9 draws the close icon labelled "Clear" with the 18f modifier and the
                    // same color pair as kinds 0, 14 and 15.
                    val icon = IconSet.Close
                    val mode = DarkThemeSettings.themeMode.value as String?
                    val dark = when (mode) {
                        "dark" -> true
                        "light" -> false
                        else -> DarkThemeSettings.systemDark.value as Boolean
                    }
                    val color = i1.n0_2.d(if (dark) 4291545283L else 4282006074L)
                    l0.x0_2.b(icon, "Clear", androidx.compose.foundation.layout.c_2.m(b1.n_2.f, 18f), color, composer, 438, 0)
                }
                Unit
            }
            10 -> {
                val composer = first as p0.q_2
                if (((second as Int) and 3) == 2 && composer.B()) {
                    composer.O()
                } else {
                    // Kind 10 draws the close icon without a description at 16f, the smallest
                    // modifier value passed in this class.
                    val icon = IconSet.Close
                    val mode = DarkThemeSettings.themeMode.value as String?
                    val dark = when (mode) {
                        "dark" -> true
                        "light" -> false
                        else -> DarkThemeSettings.systemDark.value as Boolean
                    }
                    val color = i1.n0_2.d(if (dark) 4288387219L else 4285229931L)
                    l0.x0_2.b(icon, null, androidx.compose.foundation.layout.c_2.m(b1.n_2.f, 16f), color, composer, 438, 0)
                }
                Unit
            }
            11 -> {
                val composer = first as p0.q_2
                if (((second as Int) and 3) == 2 && composer.B()) {
                    composer.O()
                } else {
                    // Kind 11 draws the more-options icon labelled "Post options" with no
                    // modifier.
                    val icon = IconSet.MoreOptions
                    val mode = DarkThemeSettings.themeMode.value as String?
                    val dark = when (mode) {
                        "dark" -> true
                        "light" -> false
                        else -> DarkThemeSettings.systemDark.value as Boolean
                    }
                    l0.x0_2.b(icon, "Post options", null, i1.n0_2.d(if (dark) 4288387219L else 4285229931L), composer, 54, 4)
                }
                Unit
            }
            12 -> {
                val composer = first as p0.q_2
                if (((second as Int) and 3) == 2 && composer.B()) {
                    composer.O()
                } else {
                    // Kind 12 passes the menu style and a theme color to j2.i0.b and draws "Report
                    // post" with the style it returns.
                    val style = CommunityComposables.menuTextStyle()
                    val mode = DarkThemeSettings.themeMode.value as String?
                    val dark = when (mode) {
                        "dark" -> true
                        "light" -> false
                        else -> DarkThemeSettings.systemDark.value as Boolean
                    }
                    l0.k5_2.b("Report post", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0,
                        j2.i0.b(style,
                            i1.n0_2.d(if (dark) 4293782503L else 4279308561L), 0L, null,
                            null, 0L, null, 0L, null, 16777214), composer, 6, 0, 65534)
                }
                Unit
            }
            13 -> {
                val composer = first as p0.q_2
                if (((second as Int) and 3) == 2 && composer.B()) {
                    composer.O()
                } else {
                    // Kind 13 follows kind 12 for "Delete post" but uses a color pair that no
                    // other kind here uses.
                    val style = CommunityComposables.menuTextStyle()
                    val mode = DarkThemeSettings.themeMode.value as String?
                    val dark = when (mode) {
                        "dark" -> true
                        "light" -> false
                        else -> DarkThemeSettings.systemDark.value as Boolean
                    }
                    l0.k5_2.b("Delete post", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0,
                        j2.i0.b(style,
                            i1.n0_2.d(if (dark) 4294067514L else 4292739072L), 0L, null,
                            null, 0L, null, 0L, null, 16777214), composer, 6, 0, 65534)
                }
                Unit
            }
            14 -> {
                val composer = first as p0.q_2
                if (((second as Int) and 3) == 2 && composer.B()) {
                    composer.O()
                } else {
                    // Kind 14 draws the share icon labelled "Share post" with the 20f modifier,
                    // like kind 0 but with a description.
                    val icon = IconSet.Share
                    val mode = DarkThemeSettings.themeMode.value as String?
                    val dark = when (mode) {
                        "dark" -> true
                        "light" -> false
                        else -> DarkThemeSettings.systemDark.value as Boolean
                    }
                    val color = i1.n0_2.d(if (dark) 4291545283L else 4282006074L)
                    l0.x0_2.b(icon, "Share post", androidx.compose.foundation.layout.c_2.m(b1.n_2.f, 20f), color, composer, 438,
                        0)
                }
                Unit
            }
            15 -> {
                val composer = first as p0.q_2
                if (((second as Int) and 3) == 2 && composer.B()) {
                    composer.O()
                } else {
                    // Kind 15 draws the close icon labelled "Remove story" without a modifier.
                    val icon = IconSet.Close
                    val mode = DarkThemeSettings.themeMode.value as String?
                    val dark = when (mode) {
                        "dark" -> true
                        "light" -> false
                        else -> DarkThemeSettings.systemDark.value as Boolean
                    }
                    l0.x0_2.b(icon, "Remove story", null, i1.n0_2.d(if (dark) 4291545283L else 4282006074L), composer, 54, 4)
                }
                Unit
            }
            16 -> {
                val composer = first as p0.q_2
                if (((second as Int) and 3) == 2 && composer.B()) {
                    composer.O()
                } else {
                    // ActionLambda(18) is built only when the value read back equals the empty
                    // marker; no dependency check applies, unlike the actions in
                    // ReportMenuContent.
                    var onClick = composer.K()
                    if (onClick == p0.m_2.a) {
                        onClick = ActionLambda(18)
                        composer.f0(onClick)
                    }
                    l0.g1_2.h(onClick as y9.a_2, null, false, null, null, null, AppScreens.TextButtonLabel, composer, 805306374, 510)
                }
                Unit
            }
            17 -> {
                val composer = first as p0.q_2
                if (((second as Int) and 3) == 2 && composer.B()) {
                    composer.O()
                } else {
                    // Kind 17 shows a fixed update message in the update text style, with no theme
                    // lookup.
                    l0.k5_2.b("An update is ready", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, CommunityComposables.updateTextStyle(), composer, 6, 0,
                        65534)
                }
                Unit
            }
            18 -> {
                val composer = first as p0.q_2
                // Kinds 18 to 26 and 28 cast the second argument to Int, which throws
                // ClassCastException for a non-Int, but pass p0.d_2.d0(1) rather than that value.
                second as Int
                ContactScreenKt.ContactContent(p0.d_2.d0(1), composer)
                Unit
            }
            19 -> {
                val composer = first as p0.q_2
                second as Int
                AppScreens.Page(p0.d_2.d0(1), composer)
                Unit
            }
            20 -> {
                val composer = first as p0.q_2
                second as Int
                // Kinds 20, 21 and 22 all render AppScreens.Panel, and kinds 24, 25 and 26 all
                // render AppScreens.Screen.
                AppScreens.Panel(p0.d_2.d0(1), composer)
                Unit
            }
            21 -> {
                val composer = first as p0.q_2
                second as Int
                AppScreens.Panel(p0.d_2.d0(1), composer)
                Unit
            }
            22 -> {
                val composer = first as p0.q_2
                second as Int
                AppScreens.Panel(p0.d_2.d0(1), composer)
                Unit
            }
            23 -> {
                val composer = first as p0.q_2
                second as Int
                AppScreens.Pane(p0.d_2.d0(1), composer)
                Unit
            }
            24 -> {
                val composer = first as p0.q_2
                second as Int
                AppScreens.Screen(p0.d_2.d0(1), composer)
                Unit
            }
            25 -> {
                val composer = first as p0.q_2
                second as Int
                AppScreens.Screen(p0.d_2.d0(1), composer)
                Unit
            }
            26 -> {
                val composer = first as p0.q_2
                second as Int
                AppScreens.Screen(p0.d_2.d0(1), composer)
                Unit
            }
            27 -> {
                first as Int
                // Kind 27 takes its arguments in the other order: the first is an Int and the
                // second a Story whose id is returned; a non-Story second argument throws
                // ClassCastException.
                val s = second as Story
                s.id
            }
            28 -> {
                val composer = first as p0.q_2
                second as Int
                AppScreens.Body(p0.d_2.d0(1), composer)
                Unit
            }
            else -> {
                // Any kind outside 0 to 28, negative values included, lands here and renders
                // AppScreens.Body like kind 28.
                val composer = first as p0.q_2
                second as Int
                AppScreens.Body(p0.d_2.d0(1), composer)
                Unit
            }
        }
    }
}
