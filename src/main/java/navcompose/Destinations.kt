// androidx.navigation.compose (navigation-compose 2.8.5) destinations under the readable names the decompiled code
// uses, joined to the real library. Their `content` is internal to navigation-compose, so it is read through its JVM
// getter.
package navcompose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator

typealias ComposeNavigatorDestination = ComposeNavigator.Destination
typealias EntryDestination = DialogNavigator.Destination

/** ComposeNavigator.Destination.content. */
@Suppress("UNCHECKED_CAST")
val ComposeNavigator.Destination.content: (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit
    get() = ComposeNavigator.Destination::class.java.getMethod("getContent\$navigation_compose_release")
        .invoke(this) as (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit

/** DialogNavigator.Destination.content. */
@Suppress("UNCHECKED_CAST")
val DialogNavigator.Destination.content: (NavBackStackEntry, Composer, Int) -> Unit
    get() = DialogNavigator.Destination::class.java.getMethod("getContent\$navigation_compose_release")
        .invoke(this) as (NavBackStackEntry, Composer, Int) -> Unit
