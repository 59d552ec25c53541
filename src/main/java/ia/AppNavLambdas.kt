// ia.k_2: an app lambda R8 merged into package ia (kind selector); kind 3 is the navigation graph inside the main
// screen's shared-transition layout (SavedStoriesContent kind 0), the same as MainNavHost's.
@file:OptIn(ExperimentalSharedTransitionApi::class)

package ia

import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.feed.ConstantProvider
import app.feed.LocalHeroHost

class k_2(private val kind: Int, private val navController: NavHostController) : Function3<SharedTransitionScope, Composer, Int, Unit> {
    override fun invoke(scope: SharedTransitionScope, composer: Composer, changed: Int) {
        val block: @Composable () -> Unit = {
            CompositionLocalProvider(LocalHeroHost provides scope) {
                NavHost(navController, startDestination = "home") { ConstantProvider(0).invoke(this) }
            }
        }
        @Suppress("UNCHECKED_CAST")
        (block as (Composer, Int) -> Unit)(composer, 1)
    }
}
