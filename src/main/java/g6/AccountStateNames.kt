// R8's g6.i_2 is the app's AccountState (f = the load state, g = the reload; androidx.lifecycle's merged lambdas read those).
package g6

typealias i_2 = AccountState

/** FeedItemContent's name for the same two-state holder (the entries list's screen data). */
typealias FeedSource = AccountState
