/*
 * Draws one ad as a full-width layout node with an AdBanner inside it. The kind field only changes
 * the modifier: kind 0 passes fillMaxWidth through a_2.n with 18f as its second float, and any
 * other kind uses fillMaxWidth alone.
 */
package app.feed

import app.news.Ad
import p0.B
import p0.i0
import p0.K
import p0.l
import p0.m
import p0.O
import p0.P
import p0.p
import p0.Z

class HomeItemLambda(
    val ad: Ad,
    val kind: Int,
) : (w.b_2, p0.q_2, Int) -> Unit {
    override fun invoke(possibleState: w.b_2, c: p0.q_2, changed: Int) {
        // When the 0x11 bits of changed equal exactly 16 (bit 4 set, bit 0 clear) and c.B() is
        // true, only c.O() runs and nothing is emitted.
        if ((changed and 0x11) == 16 && c.B()) {
            c.O()
            return
        }
        val modifier = when (kind) {
            0 -> androidx.compose.foundation.layout.a_2.n(fillMaxWidth(b1.n_2.f), 0f, 18f, 0f, 0f, 13)
            else -> fillMaxWidth(b1.n_2.f)
        }
        // Column layout node, emitted inline.
        val measurePolicy = v.u_2.a(v.j_2.c, b1.b_2.r, c, 0)
        val keyHash = c.P
        val localMap = c.m()
        val materialized = b1.a_2.c(modifier, c)
        val factory = a2.k_2.b
        c.Z()
        if (c.O) {
            c.l(factory)
        } else {
            c.i0()
        }
        p0.d_2.Z(measurePolicy, c, a2.k_2.f)
        p0.d_2.Z(localMap, c, a2.k_2.e)
        val setKeyHash = a2.k_2.g
        // updateKeyHash runs when c.O holds or when c.K() differs from keyHash, so a later pass
        // with the same hash skips it.
        if (c.O || c.K() != keyHash) {
            updateKeyHash(keyHash, c, keyHash, setKeyHash)
        }
        p0.d_2.Z(materialized, c, a2.k_2.d)
        // The banner tag is built from the slot, so slot 3 gives "home-3".
        AdBanner(ad, null, "home-${ad.slot}", c, 0)
        c.p(true)
    }
}
