// TopicScreens: the static page route (page/{slug}) and the subscribe route (subscribe?post=), written from their caller ArgumentRouteLambda.
package app.feed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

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

    @Composable
    fun SubscribeScreen(post: Int) {
        val navigator = LocalNewsViewModel.current
        Column(Modifier.fillMaxSize().testTag("subscribe")) {
            StoryComponents.sectionHeader("Subscribe", StoryComponents.screenPadding(Modifier))
            StoryComponents.titledMessage("Become a member", "Read every story, without ads, and support our newsroom.")
            Button(onClick = { navigator.openInBrowser(app.news.ApiClient.baseUrl.trimEnd('/') + "/subscribe/" + if (post > 0) "?post=$post" else "") },
                modifier = StoryComponents.screenPadding(Modifier).padding(top = 8.dp)) { Text("See the plans") }
        }
    }
}
