// The decompiled main frame's (SettingsScreenContent2) scaffold slots and first-run flag under the names it uses,
// handed on to the live frame's pieces (MainScreensKt.MainScreens): the tab bar, the snackbar host, the nav host.
package app.feed

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.navigation.NavHostController

/** The bottom bar: TopicRowContent's mode 0 (the connection banners above the tab items, ScreenContentLambda kind 3). */
class ScaffoldBottomBar(private val route: String, private val enabled: Boolean, private val haptics: HapticFeedback, private val host: AppNavigator) : (Composer, Int) -> Unit {
    private val content: @Composable () -> Unit = { TopicRowContent(route, enabled, haptics, host).Content() }
    override fun invoke(composer: Composer, changed: Int) = runWith(composer, content)
}

/** The snackbar slot: the navigator's snackbar host. */
class ScaffoldSnackbar(private val state: SnackbarHostState, private val route: String, private val enabled: Boolean) : (Composer, Int) -> Unit {
    private val content: @Composable () -> Unit = { SnackbarHost(state) }
    override fun invoke(composer: Composer, changed: Int) = runWith(composer, content)
}

/** The content slot: the navigation graph inside the scaffold's padding (the first run is the frame's own prompt). */
class ScaffoldContent(private val hasPending: Boolean, private val route: String, private val navController: NavHostController) : (PaddingValues, Composer, Int) -> Unit {
    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) = runWith(composer) {
        val showWelcome = remember { mutableStateOf(false) }
        MainNavHost(navController, null, null, showWelcome, hasPending, Modifier.padding(padding))
    }
}

/** Kind 0: the What's new flag's initial value (the frame's prompt shows while it holds true). */
internal typealias ContextAction = FlagSupplier
