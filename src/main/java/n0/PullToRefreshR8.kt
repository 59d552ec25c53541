// R8 names of androidx.compose.material3.pulltorefresh that the decompiled code uses, joined to the real library.
@file:Suppress("ClassName")

package n0

import androidx.compose.material3.pulltorefresh.PullToRefreshState

/** PullToRefreshState. */
typealias k_2 = PullToRefreshState

/** PullToRefreshStateImpl (internal), seen through its public type. */
typealias n_2 = PullToRefreshState
