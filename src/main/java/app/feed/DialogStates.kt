// DialogStates: the R8 outlines that StateToggleAction codes 3, 6, 7, 8, 13 and 15 call to set a shown/open flag.
package app.feed

import androidx.compose.runtime.MutableState

object DialogStates {
    /** Sets whether a dialog or sheet is shown. */
    @Suppress("UNCHECKED_CAST")
    fun setShown(state: MutableState<*>, shown: Boolean) { (state as MutableState<Any?>).value = shown }

    /** Sets whether a menu or panel is open. */
    @Suppress("UNCHECKED_CAST")
    fun setOpen(state: MutableState<*>, open: Boolean) { (state as MutableState<Any?>).value = open }
}
