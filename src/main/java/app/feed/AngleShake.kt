// "Shake for another angle" on the story screen: ScreenLambda kind 1 (ShakeDetection) listens while the story is shown
// and resumed (and the setting is on); a shake opens the "Another angle" sheet (ScreenContentLambda kind 5) over the
// angle of the story (loadAngle, roax/v1/app/angle/{id}).
package app.feed

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.news.ScreenLambda
import app.news.Story

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ShakeForAngle(navigator: AppNavigator, story: Story) {
    val shaken = remember(story.id) { mutableStateOf(false) }
    val owner = LocalLifecycleOwner.current
    DisposableEffect(owner, story.id) { ScreenLambda(navigator, owner, shaken, 1).invoke(this) as DisposableEffectResult }
    if (shaken.value) AngleSheet(navigator, story) { shaken.value = false }
}

/** The "Another angle" sheet over [story] (ScreenContentLambda kind 5 on loadAngle), opened by a shake or the story menu's Angle. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AngleSheet(navigator: AppNavigator, story: Story, close: () -> Unit) {
    val angle = rememberLoad(story.id) { loadAngle(story) }
    ModalBottomSheet(close) { ScreenContentLambda(angle, navigator, close, 5)(this) }
}
