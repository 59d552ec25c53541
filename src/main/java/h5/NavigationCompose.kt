// R8 names of androidx.navigation.compose (navigation-compose 2.8.5) that the decompiled code uses, joined to the
// real library.
package h5

import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.ComposeNavigator

typealias i_2 = ComposeNavigator
typealias o_2 = androidx.navigation.compose.DialogNavigator

/** ComposeNavigator.prepareForTransition(entry). */
fun ComposeNavigator.g(entry: NavBackStackEntry) = prepareForTransition(entry)

/** ComposeNavigator.popBackStack(popUpTo, savedState). */
fun ComposeNavigator.e(popUpTo: NavBackStackEntry, savedState: Boolean) = popBackStack(popUpTo, savedState)
