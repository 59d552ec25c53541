// R8 member names of androidx.compose.foundation.ScrollState that h6.l_2 reads (field a: the scroll position state), joined to the real library.
package h6

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.IntState

/** The scroll position, as a read-only state (the real field is private). */
val ScrollState.a: IntState get() = object : IntState { override val intValue: Int get() = this@a.value }

/** IntState.getIntValue under the R8 name f, as p0's MutableIntState.f. */
fun IntState.f(): Int = intValue
