// The story screen's listen bar (AppScreens.listenBar) and the playback controls (FeedContent.playbackControls), over PlaybackController and ListenService.
package app.feed

import android.text.Html
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.listen.Narration
import app.listen.PlaybackController
import app.news.Story

/** A story read aloud: its title, then the paragraphs of its text. */
internal fun narrationOf(story: Story, html: String): Narration {
    // Legacy mode turns the story HTML into plain text, with its block breaks coming out as
    // newlines for the split below.
    val text = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY).toString()
    // Each line is trimmed and blank ones dropped, so "A\n\n  B \n" gives ["A", "B"]; an empty
    // body gives an empty list.
    val paragraphs = ArrayList(text.split('\n').map { it.trim() }.filter { it.isNotEmpty() })
    // A story without a wide image passes an empty string, not null.
    return Narration(story.id, story.title, story.kicker, story.image?.wide ?: "", story.url, paragraphs)
}

/** Listen (or pause, when this story is the one playing); members-only stories only say so. */
@Composable
internal fun ListenBar(narration: Narration, locked: Boolean) {
    val navigator = LocalNewsViewModel.current
    val state = PlaybackController.stateFlow.collectAsState().value
    // Only the story whose id matches the controller's current id counts as this one.
    val current = state.id == narration.id
    Column(Modifier.fillMaxWidth()) {
        OutlinedButton({
            // Locked stories never reach DeferredAction, so nothing starts playing for them.
            if (locked) navigator.showMessage("This story is for R+ members. Subscribe to listen to it.")
            else DeferredAction(current, navigator, narration, 2).invoke()
        }, StoryComponents.screenPadding(Modifier).testTag("listen")) {
            // The pause label needs both: if another story is playing, this button still offers to
            // listen.
            Text(if (current && state.playing) "Pause listening" else "Listen to this story")
        }
        // An id of 0 means nothing is loaded; the controls show for whichever story is loaded, not
        // just this one.
        if (state.id != 0) PlaybackControls()
    }
}

/** What is being read: its title (opens the story), progress, back, play or pause, forward, speed and stop. */
@Composable
internal fun PlaybackControls() {
    val navigator = LocalNewsViewModel.current
    val state = PlaybackController.stateFlow.collectAsState().value
    if (state.id == 0) return
    // The holder is remembered once and overwritten on every recomposition, so ReportLoader and
    // ClickActionHandler, which keep the holder, read the latest state.
    val holder = remember { mutableStateOf<Any?>(state) }
    holder.value = state
    // While playing, the controller is read once a second so the progress moves.
    LaunchedEffect(state.playing) { if (state.playing) ReportLoader(1, holder).run() }
    Column(StoryComponents.screenPadding(Modifier).fillMaxWidth().padding(vertical = 8.dp).testTag("listen-bar")) {
        Text(state.title, Modifier.clickable(onClick = ClickActionHandler(1, navigator, holder)), style = titleTextStyle(), maxLines = 1)
        LinearProgressIndicator(progress = { state.progress }, modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp).testTag("listen-progress"))
        Row {
            // Remembered per navigator, so these handlers are rebuilt only when the navigator
            // changes.
            TextButton(remember(navigator) { ActionHandler(navigator, 11) }) { Text("Back") }
            TextButton(remember(navigator) { ActionHandler(navigator, 12) }, Modifier.testTag("listen-toggle")) {
                Text(if (state.loading) "Loading…" else if (state.playing) "Pause" else "Play")
            }
            TextButton(remember(navigator) { ActionHandler(navigator, 13) }) { Text("Forward") }
            // The label is the raw speed value, e.g. 1.5 shows as "1.5×".
            TextButton(ClickActionHandler(2, navigator, holder), Modifier.testTag("listen-speed")) { Text("${state.speed}×") }
            TextButton(remember(navigator) { ActionHandler(navigator, 14) }, Modifier.testTag("listen-stop")) { Text("Stop") }
        }
        // A playback error from the controller shows in the error colour under the buttons.
        state.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
    }
}
