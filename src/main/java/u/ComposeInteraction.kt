// R8 names of androidx.compose.foundation.interaction that the decompiled code uses, joined to the real library.
@file:Suppress("ClassName")

package u

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.MutableInteractionSource

typealias i_2 = InteractionSource
typealias j_2 = MutableInteractionSource
