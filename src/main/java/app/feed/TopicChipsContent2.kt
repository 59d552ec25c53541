/*
 * Builds topic chips in two modes chosen by kind. Any kind other than 0 lays out a v.j0.a
 * container with 8f spacing in both directions. Its content is a new kind 0 instance over the same
 * items, viewModel and onClick. Kind 0 emits one l0.k5_2.b text per JSON chip, each with a
 * TopicChipClick handler. Both modes call composer.O instead of emitting when the skip check
 * holds.
 */
package app.feed

import core.JsonExt
import org.json.JSONObject
import p0.a
import p0.B
import p0.b
import p0.f
import p0.f0
import p0.h
import p0.K
import p0.k
import p0.O
import androidx.compose.ui.text.font.FontWeight

class TopicChipsContent2(
    items: List<*>,
    val viewModel: MainActions,
    val onClick: y9.c_2,
    val kind: Int
) : y9.f_2 {
    /**
     * Typed Any, so each mode casts it back: to Iterable in kind 0 and to List when building the
     * nested instance.
     */
    val items: Any = items

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val rowScope = p1 as v.q0_2
                val composer = p2 as p0.q_2
                val changed = p3 as Int
                // Skip check: with changed 16, 16 and 0x11 is 16, so composer.B decides; with
                // changed 17 the masked value is 17 and the chips are emitted.
                if (changed and 0x11 == 16 && composer.B()) {
                    composer.O()
                } else {
                    val iterator = (items as Iterable<*>).iterator()
                    while (iterator.hasNext()) {
                        // Every element must be a JSONObject, or this cast throws.
                        val chip = iterator.next() as JSONObject
                        val name = JsonExt.optText(chip, "name")
                        val chipStyle = j2.i0.b(Palette.chipText(), Palette.chipTextSize(), 0L, FontWeight.SemiBold, null, 0L, null, 0L, null, 16777210)
                        val shape = b0.f_2.a(18f)
                        val background = androidx.compose.foundation.a_2.b(y5.r_2.j(b1.n_2.f, shape), Palette.chipBackground(), i1.n0_2.a)
                        val actions = viewModel
                        // Kotlin's or on Booleans does not short-circuit, so composer.h and
                        // composer.f run for every chip.
                        val chipChanged = composer.h(actions) or composer.h(chip)
                        val clickHandler = onClick
                        val invalid = chipChanged or composer.f(clickHandler)
                        var onChipClick = composer.K()
                        // A new TopicChipClick is built and passed to composer.f0 when any check
                        // reports true or composer.K returns p0.m_2.a; otherwise the object from
                        // composer.K is reused.
                        if (invalid || onChipClick == p0.m_2.a) {
                            onChipClick = TopicChipClick(actions, chip, clickHandler, 1)
                            composer.f0(onChipClick)
                        }
                        // The tag is "topic-chip-" plus the chip's name; for example, the name
                        // "sports" gives "topic-chip-sports".
                        l0.k5_2.b(
                            name,
                            androidx.compose.ui.platform.a_2.a(
                                androidx.compose.foundation.layout.a_2.k(
                                    androidx.compose.foundation.a_2.f(background, false, null, null, onChipClick as y9.a_2, 7),
                                    14f,
                                    9f
                                ),
                                "topic-chip-" + JsonExt.optText(chip, "name")
                            ),
                            0L,
                            0L,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            chipStyle,
                            composer,
                            0,
                            0,
                            65532
                        )
                    }
                }
                return m9.o_2.a
            }
        }
        // Reached for every kind except 0, because the kind 0 branch returns first.
        val itemScope = p1 as w.b_2
        val composer = p2 as p0.q_2
        val changed = p3 as Int
        if (changed and 0x11 == 16 && composer.B()) {
            composer.O()
        } else {
            val spacing = 8f
            val horizontal = v.j_2.g(spacing)
            val vertical = v.j_2.g(spacing)
            v.j0.a(
                androidx.compose.foundation.layout.a_2.n(b1.n_2.f, 0.0f, 4f, 0.0f, 0.0f, 13),
                horizontal,
                vertical,
                0,
                0,
                null,
                x0.b_2.c(239282549, TopicChipsContent2(items as List<*>, viewModel, onClick, 0), composer),
                composer,
                1573302,
                56
            )
        }
        return m9.o_2.a
    }
}
