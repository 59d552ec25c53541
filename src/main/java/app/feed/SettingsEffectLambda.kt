/*
 * Builds settings screen content for two kinds, each wrapping a content object reused from the
 * composer in o7.a_2.a with horizontal padding. Kind 0 pairs a possibly null profile with a
 * GiftHelper. Every other kind needs a non-null profile, derives four alert toggles from its
 * "prefs" object and passes them with an AccountState to ListScreenContent. Content objects are
 * rebuilt when the profile, navigator, session or prefs report a change, or when the value read
 * back is the empty marker.
 */
package app.feed

import g6.AccountState
import org.json.JSONObject
import screen.ScreenHost
import p0.c
import p0.f0
import p0.h
import p0.K

class SettingsEffectLambda(
    val kind: Int,
    val prefs: Any?,
    val navigator: AppNavigator,
    val session: kotlinx.coroutines.CoroutineScope,
) : y9.f_2 {
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        when (kind) {
            0 -> {
                val profile = first as JSONObject?
                val composer = second as p0.q_2
                third as Int
                val modifier = StoryComponents.horizontalPadding(androidx.compose.foundation.layout.c_2.c)
                val invalid = composer.h(profile) or composer.h(navigator) or composer.h(session) or composer.h(prefs)
                var content = composer.K()
                if (invalid || content == p0.m_2.a) {
                    content = ScreenContent3(profile, navigator, session, prefs as app.gift.GiftHelper)
                    composer.f0(content)
                }
                o7.a_2.a(modifier, null, null, null, null, null, false, content as y9.c_2, composer, 0, 254)
            }
            else -> {
                val profile = first as JSONObject?
                val composer = second as p0.q_2
                third as Int
                // profile!! throws when profile is null; a missing or non-object "prefs" entry is
                // replaced by an empty object, so every toggle starts false.
                var prefsJson = profile!!.optJSONObject("prefs")
                if (prefsJson == null) {
                    prefsJson = JSONObject()
                }
                var toggles = composer.K()
                val empty = p0.m_2.a
                // The toggle map is rebuilt only when the value read back is the empty marker; no
                // dependency check applies, so a change in profile alone does not rebuild it here.
                if (toggles == empty) {
                    // One toggle per alert key, initialised from the stored preferences.
                    val keys = e3.d_2.M(arrayOf("al_breaking", "al_rplus", "al_authors", "al_topics"))
                    val capacity = n9.y_2.K(n9.n_2.e0(keys, 10))
                    // The initial capacity is at least 16, whatever value the computation yields.
                    val values = LinkedHashMap<Any?, Any?>(if (capacity < 16) 16 else capacity)
                    for (key in keys) {
                        values[key] = prefsJson.optBoolean(key as String)
                    }
                    toggles = p0.d_2.P(values, p0.p0_2.k)
                    composer.f0(toggles)
                }
                val toggleState = toggles as p0.u0_2<Any?>
                val modifier = StoryComponents.horizontalPadding(androidx.compose.foundation.layout.c_2.c)
                val invalid = composer.h(profile) or composer.h(navigator) or composer.h(session) or composer.h(prefs)
                var content = composer.K()
                if (invalid || content == empty) {
                    val listContent = ListScreenContent(profile, navigator, session, prefs as AccountState, toggleState)
                    composer.f0(listContent)
                    content = listContent
                }
                o7.a_2.a(modifier, null, null, null, null, null, false, content as y9.c_2, composer, 0, 254)
            }
        }
        return Unit
    }
}
