/*
 * Renders a list of ranges over a text, where each j2.d_2 range carries content in its a field and
 * start and end indices in b and c. renderItems first folds its two parameters into a dirty
 * bitmask. From that mask it either takes the composer.O() path or loops over the ranges, emitting
 * one node per range and passing the range's slice of the text to its content. Finally it stores a
 * case 0 MultiCaseLambda holding the same text, list and flags in the scope returned by
 * composer.t().
 */
package app.offline

import app.feed.CommonUtils
import p0.a
import p0.B
import p0.b
import p0.c
import p0.d
import p0.f
import p0.h
import p0.i0
import p0.K
import p0.l
import p0.m
import p0.O
import p0.P
import p0.p
import p0.t
import p0.X
import p0.Z
import y9.b

val defaultPair = Pair(emptyList<j2.d_2>(), emptyList<j2.d_2>())

fun renderItems(text: j2.f_2, list: List<*>, composer: p0.q_2, changed: Int) {
    composer.X(-1794596951)
    // Bits 0x6 belong to text and bits 0x30 to list. When the caller left a field at 0, composer.f
    // or composer.h picks 4 or 2 (32 or 16). For example, changed=0 with both calls false gives
    // dirty=2|16=18.
    var dirty = if ((changed and 6) == 0) (if (composer.f(text)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.h(list)) 32 else 16)
    }
    // 0x13 masks both parameters' low bits plus bit 1. Only 18 (text 2, list 16, bit 1 clear),
    // together with composer.B() returning true, leads to composer.O() instead of emitting nodes.
    if ((dirty and 0x13) == 18 && composer.B()) {
        composer.O()
    } else {
        // Emits one layout node per range, rendering its slice of the text
        val size = list.size
        for (index in 0 until size) {
            val range = list[index] as j2.d_2
            val content = range.a as y9.f_2
            val startIndex = range.b
            val endIndex = range.c
            val measurePolicy = i_2.b
            val keyHash = composer.P
            val localMap = composer.m()
            val modifier = b1.a_2.c(b1.n_2.f, composer)
            val nodeFactory = a2.k_2.b
            composer.Z()
            if (composer.O) {
                composer.l(nodeFactory)
            } else {
                composer.i0()
            }
            p0.d_2.Z(measurePolicy, composer, a2.k_2.f)
            p0.d_2.Z(localMap, composer, a2.k_2.e)
            val setKeyHash = a2.k_2.g
            // The key hash update runs on the composer.O branch, or when composer.K() differs from
            // the hash read before this node's Z() call.
            if (composer.O || composer.K() != keyHash) {
                CommonUtils.updateCompositeKeyHash(
                    keyHash,
                    composer,
                    keyHash,
                    setKeyHash
                )
            }
            p0.d_2.Z(modifier, composer, a2.k_2.d)
            content.b(
                text.subSequence(
                    startIndex,
                    endIndex
                ).f,
                composer,
                0
            )
            // Called once per iteration, matching the composer.Z() call made earlier in the same
            // iteration.
            composer.p(true)
        }
    }
    // This runs after both branches, so the lambda is stored even when emission was skipped. It
    // receives the original changed value, not dirty.
    val scope = composer.t()
    if (scope != null) {
        scope.d = MultiCaseLambda(text, list, changed, 0)
    }
}
