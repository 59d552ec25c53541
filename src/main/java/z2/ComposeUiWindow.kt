// R8 names of androidx.compose.ui.window that the decompiled code uses, joined to the real library.
package z2

import androidx.compose.ui.window.DialogWindowProvider

typealias q_2 = DialogWindowProvider
