// The story's own audio (Article.audioUrl and audioSecs, the post's "audio"): play and pause (DeferredAction2 kind 4,
// which makes the player on the first tap) and its progress, which l0_2 kind 19 reads from the player while it plays.
package app.feed

import android.media.MediaPlayer
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope

/**
 * The four states are remembered per url, so a new url starts with no player, not loading, paused
 * and at zero progress. The same state objects go to the progress effect and to the toggle, so
 * both read and write one shared set.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun StoryAudio(url: String, secs: Int) {
    val player = remember(url) { mutableStateOf<MediaPlayer?>(null) }
    val loading = remember(url) { mutableStateOf(false) }
    val playing = remember(url) { mutableStateOf(false) }
    val progress = remember(url) { mutableFloatStateOf(0f) }
    // The effect restarts each time playing changes. Only when it turns true does it build the
    // block from l0_2 with playing, player and progress and run it in the effect's scope. Turning
    // false cancels that running block.
    LaunchedEffect(playing.value) { if (playing.value) (androidx.lifecycle.l0_2(playing, player, progress, null, 19) as suspend CoroutineScope.() -> Unit)(this) }
    // When url changes or the composable leaves, the player held at that moment is released. The
    // new url's remembered player state starts out empty.
    DisposableEffect(url) { onDispose { player.value?.release() } }
    Row(StoryComponents.screenPadding(Modifier).fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        val toggle = remember(url) { DeferredAction2(player, loading, url, playing, progress) }
        // The button is disabled while loading is true, so taps cannot pile up while the player is
        // being made.
        IconButton({ toggle() }, enabled = !loading.value) {
            Icon(if (playing.value) Icons.Filled.Pause else Icons.Filled.PlayArrow, if (playing.value) "Pause" else "Play")
        }
        LinearProgressIndicator({ progress.floatValue }, Modifier.weight(1f).padding(horizontal = 8.dp))
        // The duration splits secs into minutes and two-digit seconds; for example, 125 gives
        // 2:05.
        Text("%d:%02d".format(secs / 60, secs % 60), style = labelTextStyle())
    }
}
