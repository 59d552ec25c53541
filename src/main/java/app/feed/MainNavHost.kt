// The navigation host: the route graph of ConstantProvider kind 0 inside a shared-transition layout that heroElement animates in.
@file:OptIn(ExperimentalSharedTransitionApi::class)

package app.feed

import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost

/**
 * savedArticles, readHistory and hasPending are taken for the screens but not read here; the
 * decompiled graph builder captures nothing. On a first launch the interests picker opens once
 * over home (OnboardingAction returns home from it).
 */
@Composable
fun MainNavHost(
    navController: NavHostController,
    savedArticles: Any?,
    readHistory: Any?,
    showWelcome: MutableState<Boolean>,
    hasPending: Boolean,
    modifier: Modifier = Modifier,
) {
    SharedTransitionLayout(modifier) {
        CompositionLocalProvider(LocalHeroHost provides this) {
            NavHost(navController, startDestination = "home") { ConstantProvider(0).invoke(this) }
        }
    }
    LaunchedEffect(showWelcome.value) {
        if (showWelcome.value) {
            showWelcome.value = false
            navController.navigate("interests")
        }
    }
}
