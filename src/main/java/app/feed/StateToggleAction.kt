/*
 * Writes to a single state according to a fixed action code chosen at construction. Depending on
 * the code, it sets true, false or null, flips a sort order string, or hands the state to
 * DialogStates.
 */
package app.feed

import p0.u0_2
import p0.setValue

class StateToggleAction(val state: u0_2<Any?>, val action: Int) : y9.a_2 {
    override fun invoke(): Unit {
        val mutableState = state
        // Codes 0, 4, 11, 19, 21 and 28 set true. Codes 1, 5, 10, 12, 17, 18, 20, 26 and any
        // unlisted code set false. Codes 2, 9, 14, 16 and 22 to 25 set null. Codes 3, 7 and 13 go
        // to DialogStates.setOpen, and 6, 8 and 15 go to DialogStates.setShown.
        when (action) {
            28 -> {
                mutableState.setValue(true)
            }
            27 -> {
                // "newest" becomes "oldest"; any other value, null included, becomes "newest".
                val isNewest = mutableState.value == "newest"
                // state and mutableState are the same object, so this overwrites the value just
                // read.
                state.setValue(if (isNewest) "oldest" else "newest")
            }
            26 -> {
                mutableState.setValue(false)
            }
            25 -> {
                mutableState.setValue(null)
            }
            24 -> {
                mutableState.setValue(null)
            }
            23 -> {
                mutableState.setValue(null)
            }
            22 -> {
                mutableState.setValue(null)
            }
            21 -> {
                mutableState.setValue(true)
            }
            20 -> {
                mutableState.setValue(false)
            }
            19 -> {
                mutableState.setValue(true)
            }
            18 -> {
                mutableState.setValue(false)
            }
            17 -> {
                mutableState.setValue(false)
            }
            16 -> {
                mutableState.setValue(null)
            }
            15 -> {
                DialogStates.setShown(mutableState, false)
            }
            14 -> {
                mutableState.setValue(null)
            }
            13 -> {
                DialogStates.setOpen(mutableState, false)
            }
            12 -> {
                mutableState.setValue(false)
            }
            11 -> {
                mutableState.setValue(true)
            }
            10 -> {
                mutableState.setValue(false)
            }
            9 -> {
                mutableState.setValue(null)
            }
            8 -> {
                DialogStates.setShown(mutableState, false)
            }
            7 -> {
                // Among the DialogStates codes only 7 and 6 pass true; 3, 13, 8 and 15 pass false.
                DialogStates.setOpen(mutableState, true)
            }
            6 -> {
                DialogStates.setShown(mutableState, true)
            }
            5 -> {
                mutableState.setValue(false)
            }
            4 -> {
                mutableState.setValue(true)
            }
            3 -> {
                DialogStates.setOpen(mutableState, false)
            }
            2 -> {
                mutableState.setValue(null)
            }
            1 -> {
                mutableState.setValue(false)
            }
            0 -> {
                mutableState.setValue(true)
            }
            else -> {
                mutableState.setValue(false)
            }
        }
        return m9.o_2.a
    }
}
