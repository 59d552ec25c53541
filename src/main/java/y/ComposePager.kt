// R8 names of androidx.compose.foundation.pager that the decompiled code uses, joined to the real library.
@file:Suppress("ClassName")

package y

import androidx.compose.foundation.pager.PagerState

/** PagerState (DefaultPagerState, internal, seen through its public type). */
typealias d_2 = PagerState
