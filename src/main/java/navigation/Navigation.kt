// androidx.navigation (navigation 2.8.5) under the readable names the decompiled code uses, joined to the real
// library. NavOptionsBuilder's inclusive / saveState are private (set by popUpTo's builder), so they are reached by
// reflection.
package navigation

import androidx.navigation.NavOptionsBuilder

typealias NavBackStackEntry = androidx.navigation.NavBackStackEntry
typealias NavController = androidx.navigation.NavController
typealias NavInflater = androidx.navigation.NavInflater
typealias NavigateOptions = NavOptionsBuilder

/** NavOptionsBuilder's private `inclusive` (popUpTo(...) { inclusive = ... }). */
var NavOptionsBuilder.inclusive: Boolean
    get() = optionsField("inclusive").getBoolean(this)
    set(value) = optionsField("inclusive").setBoolean(this, value)

/** NavOptionsBuilder's private `saveState` (popUpTo(...) { saveState = ... }). */
var NavOptionsBuilder.saveState: Boolean
    get() = optionsField("saveState").getBoolean(this)
    set(value) = optionsField("saveState").setBoolean(this, value)

/** NavOptionsBuilder.launchSingleTop. */
var NavOptionsBuilder.singleTop: Boolean
    get() = launchSingleTop
    set(value) {
        launchSingleTop = value
    }

private fun optionsField(name: String): java.lang.reflect.Field =
    NavOptionsBuilder::class.java.getDeclaredField(name).apply { isAccessible = true }
