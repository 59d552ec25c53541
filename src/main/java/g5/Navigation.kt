// R8 names of androidx.navigation (navigation 2.8.5) that the decompiled code uses, joined to the real library.
package g5

import android.os.Bundle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

typealias l_2 = NavBackStackEntry
typealias e0_2 = androidx.navigation.NavHostController
typealias y_2 = androidx.navigation.NavDestination

/** NavBackStackEntry.getArguments(). */
fun NavBackStackEntry.c(): Bundle? = arguments

/**
 * NavController's private popEntryFromBackStack(entry, saveState, savedState) (the body of the lambda that
 * popBackStackInternal hands each popped entry to).
 */
fun NavController.o(entry: NavBackStackEntry, saveState: Boolean, savedState: ArrayDeque<*>) {
    popEntryFromBackStack.invoke(this, entry, saveState, savedState)
}

private val popEntryFromBackStack = NavController::class.java.getDeclaredMethod(
    "popEntryFromBackStack", NavBackStackEntry::class.java, Boolean::class.javaPrimitiveType, ArrayDeque::class.java,
).apply { isAccessible = true }
