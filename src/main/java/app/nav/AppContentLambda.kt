// AppContentLambda: the body app.news.ui.ScreenLambda kind 3 runs inside the shared-transition scope: the route graph's NavHost, as MainNavHost builds it.
package app.nav

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.feed.ConstantProvider

class AppContentLambda(private val kind: Int, private val controller: NavHostController) : (Composer, Int) -> Unit {
    private val content: @Composable () -> Unit = {
        NavHost(controller, startDestination = "home") { ConstantProvider(0).invoke(this) }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (content as (Composer, Int) -> Unit)(composer, changed)
    }
}
