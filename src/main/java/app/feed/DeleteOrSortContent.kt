/*
 * Builds one of two Compose content lambdas, chosen by kind, and both read and write the two state
 * holders given to the constructor. Kind 0 lays out a column with a prompt text and two text
 * inputs: the first input is bound to inputState and the second to sortState. Any other kind lays
 * out a row of filter chips bound to inputState, followed by an order chip bound to sortState.
 * Each branch opens a node with composer.Z, sets its measure policy, locals, key hash and
 * modifier, adds its children, and closes the node with composer.p(true), so these calls must stay
 * paired.
 */
package app.feed

import androidx.compose.foundation.layout.LayoutWeightElement
import p0.B
import p0.e
import p0.f
import p0.f0
import p0.g
import p0.getValue
import p0.i0
import p0.K
import p0.l
import p0.m
import p0.O
import p0.P
import p0.p
import p0.setValue
import p0.V
import p0.Z

/**
 * kind selects the branch of invoke: 0 gives the confirmation form and any other value gives the
 * filter row. The two state fields change role by branch: inputState holds either the typed
 * confirmation text or the selected filter key, and sortState holds either the password text or
 * the order string.
 */
class DeleteOrSortContent(
    val kind: Int,
    val inputState: p0.u0_2<Any?>,
    val sortState: p0.u0_2<Any?>,
) : (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p1 as p0.q_2
                // The body is skipped through composer.O only when the low two bits of p2 equal 2
                // and composer.B() returns true; any other combination rebuilds the column.
                if (((p2 as Int) and 3) == 2 && composer.B()) {
                    composer.O()
                } else {
                    // column node holding the confirmation text and the two inputs
                    val measurePolicy = v.u_2.a(v.j_2.c, b1.b_2.r, composer, 0)
                    val keyHash = composer.P
                    val locals = composer.m()
                    val modifier = b1.n_2.f
                    val materialized = b1.a_2.c(modifier, composer)
                    val factory = a2.k_2.b
                    composer.Z()
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.i0()
                    }
                    p0.d_2.Z(measurePolicy, composer, a2.k_2.f)
                    p0.d_2.Z(locals, composer, a2.k_2.e)
                    val setHash = a2.k_2.g
                    // The key hash helper runs when composer.O is set or when composer.K() differs
                    // from keyHash, so a matching hash on a later pass skips it.
                    if (composer.O || composer.K() != keyHash) {
                        Helpers.updateCompositeKeyHash(keyHash, composer, keyHash, setHash)
                    }
                    p0.d_2.Z(materialized, composer, a2.k_2.d)
                    l0.k5_2.b(
                        "Type DELETE to confirm. If you have a password, enter it too.",
                        null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0,
                        Styles.secondaryText(), composer, 6, 0, 65534
                    )
                    v.c_2.b(androidx.compose.foundation.layout.c_2.g(modifier, 10f), composer)
                    val confirmState = inputState
                    val confirmValue = confirmState.getValue() as String
                    // The value from composer.K() is compared with the p0.m_2.a sentinel. Only on
                    // a match is a new lambda built and handed to composer.f0; otherwise the
                    // earlier lambda is reused.
                    var onConfirmChange = composer.K()
                    val empty = p0.m_2.a
                    if (onConfirmChange === empty) {
                        onConfirmChange = { text: String -> confirmState.setValue(text) }
                        composer.f0(onConfirmChange)
                    }
                    Widgets.TextInput(
                        confirmValue,
                        onConfirmChange as (String) -> Unit,
                        "Type DELETE",
                        null, false, 0, false, null, 0, null,
                        composer, 432, 1016
                    )
                    v.c_2.b(androidx.compose.foundation.layout.c_2.g(modifier, 6f), composer)
                    val passwordState = sortState
                    val passwordValue = passwordState.getValue() as String
                    // This uses the same sentinel check as the confirmation callback. No key is
                    // compared, so the lambda stays bound to the sortState holder.
                    var onPasswordChange = composer.K()
                    if (onPasswordChange === empty) {
                        onPasswordChange = { text: String -> passwordState.setValue(text) }
                        composer.f0(onPasswordChange)
                    }
                    Widgets.TextInput(
                        passwordValue,
                        onPasswordChange as (String) -> Unit,
                        "Password (if you have one)",
                        null, true, 0, false, null, 0, null,
                        composer, 25008, 1000
                    )
                    composer.p(true)
                }
                return Unit
            }
            else -> {
                val composer = p1 as p0.q_2
                // This is the reverse of the kind 0 test: the row is built unless the low two bits
                // of p2 equal 2 and composer.B() returns true.
                if (((p2 as Int) and 3) != 2 || !composer.B()) {
                    // row node with the filter options and the sort toggle
                    val fillWidth = androidx.compose.foundation.layout.c_2.e(b1.n_2.f, 1.0f)
                    val spacing = 8f
                    val padded = androidx.compose.foundation.layout.a_2.l(fillWidth, 0.0f, spacing, 1)
                    val measurePolicy = v.j1_2.b(v.j_2.g(spacing), b1.b_2.o, composer, 6)
                    val keyHash = composer.P
                    val locals = composer.m()
                    val materialized = b1.a_2.c(padded, composer)
                    val factory = a2.k_2.b
                    composer.Z()
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.i0()
                    }
                    p0.d_2.Z(measurePolicy, composer, a2.k_2.f)
                    p0.d_2.Z(locals, composer, a2.k_2.e)
                    val setHash = a2.k_2.g
                    if (composer.O || composer.K() != keyHash) {
                        Helpers.updateCompositeKeyHash(keyHash, composer, keyHash, setHash)
                    }
                    p0.d_2.Z(materialized, composer, a2.k_2.d)
                    // composer.V with this constant opens a group, which composer.p(false) closes
                    // after the loop.
                    composer.V(529379628)
                    val iterator = e3.d_2.M(
                        arrayOf(Pair("all", "All"), Pair("picks", "Editors\u2019 picks"))
                    ).iterator()
                    val empty = p0.m_2.a
                    while (iterator.hasNext()) {
                        val option = iterator.next() as Pair<*, *>
                        val key = option.first as String
                        val label = option.second as String
                        val filterState = inputState
                        // A chip is selected only when the stored filter string equals its key
                        // exactly, so a value other than "all" or "picks" leaves both chips
                        // unselected.
                        val selected = (filterState.getValue() as String) == key
                        // composer.f(key) is part of the condition, so a different key also
                        // rebuilds the callback, and the new lambda captures this iteration's key.
                        val keyChanged = composer.f(key)
                        var onSelect = composer.K()
                        if (keyChanged || onSelect === empty) {
                            onSelect = { filterState.setValue(key) }
                            composer.f0(onSelect)
                        }
                        FeedScreens.OptionChip(label, selected, onSelect as () -> Unit, composer, 0)
                    }
                    composer.p(false)
                    if (!(1.0f > 0.0)) {
                        throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
                    }
                    // A weight of 1 with fill set to true takes the remaining row width, which
                    // pushes the order chip to the end of the row.
                    v.c_2.b(LayoutWeightElement(1.0f, true), composer)
                    val orderState = sortState
                    // Only the exact string "newest" shows "Newest"; every other value shows
                    // "Oldest".
                    val orderLabel = if ((orderState.getValue() as String) == "newest") "Newest" else "Oldest"
                    var onToggle = composer.K()
                    if (onToggle === empty) {
                        // The toggle reads the state at click time: "newest" becomes "oldest", and
                        // any other value becomes "newest". For example, starting from "oldest",
                        // one click gives "newest".
                        onToggle = {
                            orderState.setValue(if ((orderState.getValue() as String) == "newest") "oldest" else "newest")
                        }
                        composer.f0(onToggle)
                    }
                    FeedScreens.OptionChip(orderLabel, true, onToggle as () -> Unit, composer, 432)
                    composer.p(true)
                } else {
                    composer.O()
                }
                return Unit
            }
        }
    }
}
