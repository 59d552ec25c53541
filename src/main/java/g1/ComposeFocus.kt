// R8 names of androidx.compose.ui.focus that the decompiled code uses, joined to the real library.
package g1

import androidx.compose.ui.focus.FocusRequester

typealias o_2 = FocusRequester

/** FocusRequester.requestFocus(). */
fun FocusRequester.b() = requestFocus()
