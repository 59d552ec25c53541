/*
 * Holds the two observable font families and derives them from a pipe-separated key of head font
 * name, sans font name and headline weight. applyFromCss extracts that key from stylesheet text
 * and, only when it differs from cachedFontKey, rebuilds both families through applyFontSettings
 * and saves the key through prefs; if prefs has not been assigned, saving is skipped.
 */
package app.feed

import android.content.SharedPreferences
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontVariation
import androidx.compose.ui.text.font.FontWeight
import com.norlator.app.R
import java.util.Locale

object FontSettings {
    val primaryFont: MutableState<FontFamily> = mutableStateOf(Typography.interTightFamily)
    val secondaryFont: MutableState<FontFamily> = mutableStateOf(Typography.interTightFamily)

    @Volatile
    var cachedFontKey: String = ""

    var prefs: SharedPreferences? = null

    // Key format: "<head font>|<sans font>|<headline weight>"
    fun applyFontSettings(fontKey: String) {
        val headName = fontKey.split('|').getOrElse(0) { "" }
        val sansName = fontKey.split('|').getOrElse(1) { "" }
        // A missing or non-numeric weight becomes 0, which buildFontFamily treats as no explicit
        // weight.
        val weight = fontKey.split('|').getOrElse(2) { "0" }.toIntOrNull() ?: 0
        cachedFontKey = fontKey; primaryFont.value = buildFontFamily(headName, weight); secondaryFont.value = buildFontFamily(sansName, 0)
    }

    fun buildFontFamily(s: String, i: Int): FontFamily {
        val t = s.trim().lowercase(Locale.ROOT)
        // Any name other than the two grotesk-style names maps to the Inter Tight font.
        if (t != "roax grotesk" && t != "libre franklin") {
            if (i in 100..950) {
                // Variable font: every weight slot uses the requested 'wght' axis value
                val weights = (1..9).map { it * 100 } + listOf(550, 650)
                return FontFamily(weights.map {
                    Font(
                        R.font.inter_tight,
                        weight = FontWeight(it),
                        variationSettings = FontVariation.Settings(FontVariation.weight(i))
                    )
                })
            }
            return Typography.interTightFamily
        }
        if (i !in 100..950) return Typography.groteskFamily
        // Pick the bundled static font whose weight is closest to the requested one
        val (_, r) = (Typography.groteskWeightPairs as List<Pair<Int, Int>>).minBy { (weight, _) -> kotlin.math.abs(weight - i) }
        // Every weight slot from 100 to 900, plus 550 and semiBoldWeight, points at the same
        // static resource r, so the chosen face is used whatever weight a text style asks for.
        val b = (1..9).map { Font(r, FontWeight(it * 100)) } + Font(r, FontWeight(550))
        return FontFamily(b + Font(r, Typography.semiBoldWeight))
    }

    // Reads the head/sans font names and headline weight from the site stylesheet and stores them when changed
    fun applyFromCss(css: String) {
        if (css.isBlank()) return
        val head = Regex("--head:\\s*\"([^\"]+)\"").find(css)?.groupValues?.get(1) ?: return
        // Without a --head declaration nothing changes; a missing --sans falls back to Inter Tight
        // and a missing headline weight to 0.
        val sans = Regex("--sans:\\s*\"([^\"]+)\"").find(css)?.groupValues?.get(1) ?: "Inter Tight"
        val weight = Regex("html body \\.hl[^{]*\\{font-weight:(\\d{3})\\s*!important").find(css)
            ?.groupValues?.get(1)?.toIntOrNull() ?: 0
        val fontKey = "$head|$sans|$weight"
        if (fontKey != cachedFontKey) {
            applyFontSettings(fontKey)
            prefs?.edit()?.putString("key", fontKey)?.apply()
        }
    }

    fun primaryFontFamily(): FontFamily = primaryFont.value

    fun secondaryFontFamily(): FontFamily = secondaryFont.value
}
