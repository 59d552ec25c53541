// R8 names of androidx.compose.ui.graphics.vector that the decompiled code uses, joined to the real library.
package o1

import androidx.compose.ui.graphics.vector.ImageVector

typealias g_2 = ImageVector
