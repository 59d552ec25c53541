// R8 names of androidx.compose.ui.hapticfeedback that the decompiled code uses, joined to the real library.
package q1

import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

typealias a_2 = HapticFeedback

/** PlatformHapticFeedback (internal to Kotlin), the HapticFeedback in use; seen through its public interface. */
typealias b_2 = HapticFeedback

/** performHapticFeedback(HapticFeedbackType(type)): 0 LongPress, 9 TextHandleMove. */
fun HapticFeedback.a(type: Int) = performHapticFeedback(HapticFeedbackType(type))
