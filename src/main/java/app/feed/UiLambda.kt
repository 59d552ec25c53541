/*
 * Renders Compose UI and builds library objects from a single four-argument callback, choosing one
 * of five bodies by `kind` and reading its input from `captured`. Kind 0 draws one voice row: a
 * bordered avatar box, then a spacer, the name text and a voice label. Kind 1 hosts `captured`
 * content in a box, and the `else` branch passes item scope to a captured three-argument lambda.
 * Kind 2 returns an `SQLiteCursor` and kind 3 returns a `Typeface`; every other kind returns
 * `Unit`.
 */
package app.feed

import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery
import android.graphics.Typeface
import app.news.Voice
import kotlin.jvm.internal.Lambda
import p0.a
import p0.B
import p0.b
import p0.d
import p0.e
import p0.f
import p0.f0
import p0.g
import p0.i0
import p0.K
import p0.l
import p0.m
import p0.O
import p0.P
import p0.p
import p0.V
import p0.Z
import y9.b
import androidx.compose.ui.text.font.FontWeight

/** Several four-argument lambda bodies in one class; [kind] picks the body, [captured] is its captured value. */
class UiLambda(@JvmField val kind: Int, @JvmField val captured: Any?) :
	Lambda<Any?>(4), y9.g_2 {
	/**
	 * Always selects body 1, with `content` stored as `captured`.
	 */
	constructor(content: x0.a_2) : this(1, content)

	/**
	 * Each branch casts p1 to p4 to the types its body expects, so calling it with the wrong
	 * `kind` throws a `ClassCastException`.
	 */
	override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
		return when (kind) {
			0 -> {
				// One row of the voice list: bordered avatar box, trimmed name and the voice label.
				val itemScope = p1 as w.b_2
				val index = (p2 as Number).toInt()
				val composer = p3 as p0.q_2
				val changed = (p4 as Number).toInt()
				// If `changed` has neither bit 2 nor bit 4 set, it gets 4 when
				// `composer.f(itemScope)` is true and 2 otherwise; for example, 0 becomes 4 or 2.
				val dirty = if ((changed and 6) == 0) {
					(if (composer.f(itemScope)) 4 else 2) or changed
				} else {
					changed
				}
				// Bits 16 and 32 are filled the same way for `index`, using `composer.d`.
				val dirtyWithIndex =
					if ((changed and 0x30) == 0) dirty or (if (composer.d(index)) 32 else 16) else dirty
				// The result is 146 only when bits 2, 16 and 128 are set and bit 1 is clear, so
				// 128 must come from the caller. For example, `changed` = 128 with both checks
				// false gives 128|2|16 = 146, and then `composer.B()` decides.
				if ((dirtyWithIndex and 0x93) == 146 && composer.B()) {
					composer.O()
				} else {
					// An index outside the list throws, as does an element that is not a `Voice`.
					val voice = (captured as List<*>)[index] as Voice
					composer.V(-1826303698)
					val baseModifier = b1.n_2.f
					val rowModifier = androidx.compose.foundation.layout.c_2.q(baseModifier, 68f)
					// A new `SemanticsAction` is built and stored with `f0` only when the voice
					// changed or `K()` returned `p0.m_2.a`; otherwise the value from `K()` is used
					// as it stands.
					val voiceChanged = composer.f(voice)
					var semanticsAction = composer.K()
					if (voiceChanged || semanticsAction === p0.m_2.a) {
						semanticsAction = SemanticsAction(2, voice)
						composer.f0(semanticsAction)
					}
					val semanticsModifier = h2.m_2.a(rowModifier, true, semanticsAction as y9.c_2)
					val verticalAlignment = b1.b_2.s
					val rowPolicy = v.u_2.a(v.j_2.c, verticalAlignment, composer, 48)
					val rowKeyHash = composer.P
					val rowLocals = composer.m()
					val rowMaterialized = b1.a_2.c(semanticsModifier, composer)
					val constructor = a2.k_2.b
					// New nodes are made with `l(constructor)` when `composer.O` is true, and
					// `i0()` is called otherwise.
					composer.Z()
					if (composer.O) {
						composer.l(constructor)
					} else {
						composer.i0()
					}
					val setMeasurePolicy = a2.k_2.f
					p0.d_2.Z(rowPolicy, composer, setMeasurePolicy)
					val setLocals = a2.k_2.e
					p0.d_2.Z(rowLocals, composer, setLocals)
					val setKeyHash = a2.k_2.g
					// The key hash is written only when `composer.O` is true or the value from
					// `K()` differs from it.
					if (composer.O || composer.K() != rowKeyHash) {
						ComposeNodes.updateCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
					}
					val setModifier = a2.k_2.d
					p0.d_2.Z(rowMaterialized, composer, setModifier)
					val widthModifier = androidx.compose.foundation.layout.c_2.m(baseModifier, 58f)
					val borderWidth = 2f
					val borderColor: Long
					// Only a voice of "top" gets the first colour pair. In every branch,
					// `autoTheme` "dark" or "light" decides, and any other value falls back to the
					// `darkMode` Boolean.
					if (voice.voice == "top") {
						val mode = ThemeSettings.autoTheme.value as String
						borderColor = i1.n0_2.d(
							if (when (mode) {
									"dark" -> true
									"light" -> false
									else -> ThemeSettings.darkMode.value as Boolean
								}
							) 0xFFF2453AL else 0xFFDE0000L
						)
					} else {
						val mode = ThemeSettings.autoTheme.value as String
						borderColor = i1.n0_2.d(
							if (when (mode) {
									"dark" -> true
									"light" -> false
									else -> ThemeSettings.darkMode.value as Boolean
								}
							) 0xFF2F2E2CL else 0xFFE3E0DCL
						)
					}
					val boxModifier = androidx.compose.foundation.layout.a_2.j(
						s1.c_2.j(widthModifier, borderWidth, borderColor, b0.f_2.a),
						4f
					)
					val boxPolicy = v.p_2.e(b1.b_2.f, false)
					val boxKeyHash = composer.P
					val boxLocals = composer.m()
					val boxMaterialized = b1.a_2.c(boxModifier, composer)
					composer.Z()
					if (composer.O) {
						composer.l(constructor)
					} else {
						composer.i0()
					}
					p0.d_2.Z(boxPolicy, composer, setMeasurePolicy)
					p0.d_2.Z(boxLocals, composer, setLocals)
					if (composer.O || composer.K() != boxKeyHash) {
						ComposeNodes.updateCompositeKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
					}
					p0.d_2.Z(boxMaterialized, composer, setModifier)
					ScreenComponents.avatar(voice.avatar, voice.initials, 50f, composer, 384)
					// The box is closed here, so the spacer, name and label that follow are added
					// after it.
					composer.p(true)
					v.c_2.b(androidx.compose.foundation.layout.c_2.g(baseModifier, 6f), composer)
					val text = ga.j_2.O0(voice.name, ' ')
					val baseStyle = CommunityComposables.subtitleTextStyle()
					val mode = ThemeSettings.autoTheme.value as String
					// The name colour follows the same `autoTheme` and `darkMode` rule as the
					// border.
					l0.k5_2.b(
						text, null, 0L, 0L, 0L, null, 0L, 2, false, 1, 0,
						j2.i0.b(
							baseStyle,
							i1.n0_2.d(
								if (when (mode) {
										"dark" -> true
										"light" -> false
										else -> ThemeSettings.darkMode.value as Boolean
									}
								) 0xFFEDEBE7L else 0xFF111111L
							),
							0L,
							FontWeight.SemiBold,
							null,
							0L,
							null,
							0L,
							null,
							16777210
						),
						composer, 0, 3120, 55294
					)
					CommunityComposables.voiceLabel(voice.voice, null, composer, 0)
					composer.p(true)
					// The `p(false)` call comes after the two `p(true)` calls.
					composer.p(false)
				}
				Unit
			}

			1 -> {
				// Box that hosts the captured content.
				val scope = p1 as o.z0_2
				val modifier = p2 as b1.q_2
				val composer = p3 as p0.q_2
				val changed = (p4 as Number).toInt()
				// The scope check uses bits 2 and 4, and the modifier check below uses bits 16 and
				// 32, as in body 0.
				var dirty = if ((changed and 6) == 0) {
					(if (composer.f(scope)) 4 else 2) or changed
				} else {
					changed
				}
				if ((changed and 0x30) == 0) {
					dirty = dirty or (if (composer.f(modifier)) 32 else 16)
				}
				if ((dirty and 0x93) == 146 && composer.B()) {
					composer.O()
				} else {
					val content = captured as x0.a_2
					val boxPolicy = v.p_2.e(b1.b_2.f, false)
					val keyHash = composer.P
					val locals = composer.m()
					val materialized = b1.a_2.c(modifier, composer)
					val constructor = a2.k_2.b
					composer.Z()
					if (composer.O) {
						composer.l(constructor)
					} else {
						composer.i0()
					}
					p0.d_2.Z(boxPolicy, composer, a2.k_2.f)
					p0.d_2.Z(locals, composer, a2.k_2.e)
					val setKeyHash = a2.k_2.g
					if (composer.O || composer.K() != keyHash) {
						ComposeNodes.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
					}
					p0.d_2.Z(materialized, composer, a2.k_2.d)
					// Only bits 2, 4 and 8 of `dirty` reach the content, which are the ones that
					// describe `scope`.
					content.b(scope, composer, dirty and 0xe)
					composer.p(true)
				}
				Unit
			}

			2 -> {
				// Cursor factory: binds the captured query's arguments before creating the cursor.
				val database = p1 as SQLiteDatabase?
				val driver = p2 as SQLiteCursorDriver?
				val editTable = p3 as String?
				val query = p4 as SQLiteQuery?
				val supportQuery = captured as o5.e_2
				// A null `query` throws here, before any cursor is created.
				supportQuery.d(p5.h_2(query!!))
				SQLiteCursor(driver, editTable, query)
			}

			3 -> {
				// Resolves a typeface and tracks it unless the result is immutable.
				val fontFamily = p1 as o2.i_2
				val fontWeight = p2 as FontWeight
				val fontStyle = (p3 as o2.n_2).a
				val fontSynthesis = (p4 as o2.o_2).a
				val intrinsics = captured as r2.c_2
				// The resolver is taken from `intrinsics.e`, and its result decides the branch
				// below.
				val result = (intrinsics.e as o2.j_2).b(
					fontFamily,
					fontWeight,
					fontStyle,
					fontSynthesis
				)
				val typeface: Typeface
				// For any result that is not an `o2.c0_2`, a new `g6.x_2` made from that result
				// and the current `intrinsics.j` replaces `j`, and the typeface comes from its
				// `i`.
				if (result !is o2.c0_2) {
					val previous = intrinsics.j
					val tracker = g6.x_2(result, previous)
					intrinsics.j = tracker
					typeface = tracker.i as Typeface
				} else {
					// An `o2.c0_2` result is returned through its `f`, and `intrinsics.j` is left
					// unchanged.
					typeface = result.f as Typeface
				}
				typeface
			}

			else -> {
				// Item content that forwards to the captured three-argument lambda.
				val itemScope = p1 as w.b_2
				(p2 as Number).toInt()
				// The index is read only for its cast, which still throws if p2 is not a `Number`.
				val composer = p3 as p0.q_2
				var changed = (p4 as Number).toInt()
				if ((changed and 6) == 0) {
					changed = changed or (if (composer.f(itemScope)) 4 else 2)
				}
				// The mask is 0x83, and the result is 130 only when bits 2 and 128 are set and bit
				// 1 is clear. For example, `changed` = 128 with `f` false gives 130.
				if ((changed and 0x83) == 130 && composer.B()) {
					composer.O()
				} else {
					(captured as y9.f_2).b(itemScope, composer, changed and 0xe)
				}
				Unit
			}
		}
	}
}
