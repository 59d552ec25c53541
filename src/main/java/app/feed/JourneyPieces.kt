// Small home pieces the merged singletons of ui.ComposableDispatch draw: the reading-journey card and the download-all button.
package app.feed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.news.JourneyStore
import app.news.OfflineStore

/** The local reading journey in one line (streak, stories this week); a tap opens the journey screen. */
@Composable
fun ReadingJourneyCard() {
    val navigator = LocalNewsViewModel.current
    val journey = remember { JourneyStore.buildSummary(navigator.context, null) }
    Column(StoryComponents.screenPadding(Modifier).fillMaxWidth().clickable { navigator.navigateTo("journey") }.padding(vertical = 12.dp).testTag("journey-card")) {
        Text("Your reading journey", style = titleTextStyle())
        Text(FeedContent.pluralize("day", journey.streak) + " in a row · " + FeedContent.pluralize("story", journey.weekStories, "stories") + " this week", style = captionStyle())
    }
}

/** Starts downloading the latest stories for offline reading, or opens the offline screen while a download runs. */
@Composable
fun DownloadAllAction() {
    val navigator = LocalNewsViewModel.current
    val status = OfflineStore.status.collectAsState().value
    val onClick = remember(status, navigator) { ga.f_2(status, 17, navigator) }
    Button(onClick, Modifier.testTag("download-all")) { Text(if (status.isDownloading()) "Downloading…" else "Download all") }
}
