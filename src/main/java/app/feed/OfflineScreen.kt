// The offline screen (route "offline", FeedContent.renderOfflineSection) and the names its pieces are called by: "Download all" with its progress, stop and removal, then the stories saved on this phone.
package app.feed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.news.FeedStore
import channel.ContextSource
import app.news.OfflineStore
import app.news.Story
import app.news.StoryCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.io.File

/** The "Download all" state under the name DispatchAction and RatioCalc use. */
typealias DownloadAllState = DownloadAll

/** Waiting or running. */
fun DownloadAll.isDownloading(): Boolean = isActive

/** The share of the run done (RatioCalc: done / total), as the () -> Float a progress indicator takes. */
fun DownloadProgress(status: DownloadAll, kind: Int): () -> Float = { RatioCalc(status, kind).invoke() as Float }

/** The host's fixed actions (ActionHandler ids). */
internal typealias HostAction = ActionHandler

/** The coloured connection banner (SettingRow: icon, title, subtitle and an optional clickable value). */
@Composable
fun StatusBanner(color: Color, icon: ImageVector, title: String, subtitle: String, value: String?, testTag: String, onClick: () -> Unit) =
    SettingRow(color, icon, title, subtitle, value, testTag, onClick)

/** The saved stories, newest file first, from their stored cards. */
internal fun savedStories(context: android.content.Context): List<Story> =
    (StoryCache.storiesDir(context).listFiles() ?: emptyArray<File>()).sortedByDescending { it.lastModified() }.mapNotNull { file ->
        try {
            val card = File(StoryCache.storyCardDir(context), file.name)
            FeedStore.parseStory(if (card.exists()) JSONObject(card.readText()) else StoryCache.filterStory(JSONObject(file.readText())))
        } catch (e: Exception) {
            null
        }
    }

@Composable
internal fun OfflineScreen() {
    val navigator = LocalNewsViewModel.current
    LaunchedEffect(Unit) { OfflineStore.watch(navigator.context) }
    val status = OfflineStore.status.collectAsState().value
    val stage = OfflineStore.stage.collectAsState()
    val saved = OfflineStore.savedStories.collectAsState().value
    val stories = remember { mutableStateOf<List<Story>>(emptyList()) }
    // Null until the saved stories are first read, so no empty message shows before.
    val loaded = remember { mutableStateOf<Any?>(null) }
    LaunchedEffect(saved) { stories.value = withContext(Dispatchers.IO) { savedStories(navigator.context) }; loaded.value = true }
    @Suppress("UNCHECKED_CAST")
    LazyColumn(Modifier.fillMaxSize().testTag("offline")) { FeedListContent2(stories.value, status, navigator, OfflineStore.savedStories, stage as MutableState<Any?>, loaded).invoke(this) }
}

/** The offline list's header (FeedListContent2 kind 1): "Download all" with its progress, stop and removal, then the count saved. */
@Composable
fun FeedSectionHeader(status: DownloadAll, navigator: ScreenHost, active: ContextSource, stories: List<Story>, stageState: State<Any?>) {
    val saved = active.collectAsState().value as Set<*>
    val stage = stageState.value
    val start = remember(navigator) { HostAction(navigator, 17) }
    val stop = remember(navigator) { HostAction(navigator, 16) }
    val remove = remember(navigator) { HostAction(navigator, 20) }
    Column(StoryComponents.screenPadding(Modifier).fillMaxWidth()) {
        StoryComponents.sectionHeader("Offline reading", Modifier)
        Text("Download the latest stories to read them without a connection.", style = bodyTextStyle())
        when {
            status.running && status.total > 0 -> {
                Text("Saving stories: ${status.done} of ${status.total}", Modifier.padding(top = 8.dp).testTag("download-progress"), style = bodyTextStyle())
                LinearProgressIndicator(progress = DownloadProgress(status, 0), modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp))
            }
            status.running -> Text(if (stage == "list") "Finding stories…" else "Downloading…", Modifier.padding(top = 8.dp).testTag("download-progress"), style = bodyTextStyle())
            status.waiting -> Text("Waiting for a connection…", Modifier.padding(top = 8.dp).testTag("download-progress"), style = bodyTextStyle())
            status.finishedId != null -> Text(
                if (status.full) "Stopped: this phone is almost full. ${status.saved} stories saved."
                else "${status.saved} of ${status.total} stories saved" + (if (status.failed > 0) ", ${status.failed} couldn’t be downloaded." else "."),
                Modifier.padding(top = 8.dp).testTag("download-summary"), style = bodyTextStyle()
            )
        }
        Row(Modifier.padding(vertical = 8.dp), verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
            // The download icon with its progress ring (PlanSectionContent kind 2).
            PlanSectionContent(status, true)()
            if (status.isDownloading()) {
                OutlinedButton(stop, Modifier.testTag("download-stop")) { Text("Stop") }
            } else {
                Button(start, Modifier.testTag("download-all")) { Text("Download all") }
            }
            if (saved.isNotEmpty() && !status.isDownloading()) {
                TextButton(remove, Modifier.padding(start = 8.dp).testTag("download-remove")) { Text("Remove downloads") }
            }
        }
        if (saved.isNotEmpty()) Text("Saved on this phone (${saved.size})", style = titleTextStyle())
    }
}

/** The offline list when nothing is saved. */
val AppScreens.emptyResultsItem: @Composable LazyItemScope.() -> Unit get() = {
    Text("Nothing saved on this phone yet.", StoryComponents.screenPadding(Modifier).padding(vertical = 8.dp), style = bodyTextStyle())
}

/** The offline list's last item: the search start view's footer space. */
val AppScreens.feedFooterItem: @Composable LazyItemScope.() -> Unit get() = exploreFooterItem
