// R8 names of androidx.compose.ui.text.style that the decompiled code uses, joined to the real library.
package u2

import androidx.compose.ui.text.style.TextDecoration

/** TextDecoration's statics: d = LineThrough. */
object j_2 {
    @JvmField val d: TextDecoration = TextDecoration.LineThrough
}
