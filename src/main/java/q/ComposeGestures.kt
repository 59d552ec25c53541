// R8 names of androidx.compose.foundation (scroll state, mutate priority) that the decompiled code uses, joined to
// the real library, and the R8 string outlines that share the package.
package q

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.ScrollState

typealias m1_2 = ScrollState
typealias u0_2 = MutatePriority

/** R8 outlines: c = three-string concatenation, h = four appends to a StringBuilder. */
object y0_2 {
    @JvmStatic fun c(a: String?, b: String?, c: String?): String = a + b + c

    @JvmStatic fun h(sb: StringBuilder, a: String?, b: String?, c: String?, d: String?) {
        sb.append(a)
        sb.append(b)
        sb.append(c)
        sb.append(d)
    }
}
