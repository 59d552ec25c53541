// TopicScreens: the static page route (page/{slug}) and the subscribe route (subscribe?post=), written from their caller ArgumentRouteLambda.
package app.feed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

object TopicScreens {

    /** page/{slug}: the contact form for "contact", else the page (loadFirstAvailablePage) in the reader. */
    @JvmStatic
    @Composable
    fun TopicScreen(slug: String) {
        val navigator = LocalNewsViewModel.current
        if (slug == "contact") {
            ContactContent()
            return
        }
        AppScreens.Loaded(slug, { loadFirstAvailablePage(slug) }) { page -> StoryScreens(navigator, 0)(page) }
    }

    /** subscribe?post=: the membership offer; [post] is the story that led here (0 for none). */
    @JvmStatic
    fun PostScreen(post: Int, changed: Int, composer: Composer) = runWith(composer) { SubscribeScreen(post) }

    /** The plan picker (RouteContinuation kind 0) over the config's prices; each plan's PlanClick starts its checkout (startPlanPurchase). */
    @Composable
    fun SubscribeScreen(post: Int) {
        val navigator = LocalNewsViewModel.current
        val scope = androidx.compose.runtime.rememberCoroutineScope()
        val checkout = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf<Any?>(null) }
        val plan = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf("") }
        Column(Modifier.fillMaxSize().testTag("subscribe")) {
            AppScreens.Loaded("config", { app.news.ApiClient.getObject("roax/v1/app/config") }) { cfg ->
                androidx.compose.runtime.remember(navigator, scope, post) { RouteContinuation(navigator, checkout, scope, post, plan) }(cfg, androidx.compose.runtime.currentComposer, 0)
            }
        }
    }
}
