// R8 names of androidx.compose.ui.layout that the decompiled code uses, joined to the real library.
@file:Suppress("ClassName")

package y1

import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Placeable

typealias o_2 = ContentScale
typealias v0_2 = Placeable
typealias u0_2 = Placeable.PlacementScope

/** Placeable.width (field f). */
val Placeable.f: Int get() = width
