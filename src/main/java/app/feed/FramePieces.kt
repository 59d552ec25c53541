// The main frame's (SettingsScreenContent2) dialogs, prompts and backdrop under the names it calls, written from that caller:
// each shows one value the navigator holds (message, activeStory, countNotice, notice) and closes through its action.
package app.feed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.news.Story
import kotlinx.coroutines.flow.first

/** A notice the frame shows in a dialog (AppNavigator.notice). */
class Notice(val title: String, val text: String)

/** The screen's background behind the scaffold, in the theme's colour. */
fun Screens.Backdrop(changed: Int, composer: Composer) = runWith(composer) {
    Box(Modifier.fillMaxSize().background(if (isDarkTheme()) Color(0xFF141414) else Color.White))
}

/** The count notice: how many new stories are waiting. */
fun Screens.CountDialog(count: Int, onDismiss: () -> Unit, composer: Composer, changed: Int) = runWith(composer) {
    FrameDialog(null, FeedContent.pluralize("new story", count, "new stories"), onDismiss)
}

fun Screens.NoticeDialog(notice: Notice, onDismiss: () -> Unit, composer: Composer, changed: Int) = runWith(composer) {
    FrameDialog(notice.title, notice.text, onDismiss)
}

@androidx.compose.runtime.Composable
private fun FrameDialog(title: String?, text: String, onDismiss: () -> Unit) = AlertDialog(
    onDismissRequest = onDismiss,
    confirmButton = { TextButton(onDismiss) { Text("OK") } },
    title = title?.let { { Text(it) } },
    text = { Text(text) },
)

/** The message the app posts (AppNavigator.message: showError). */
object MessageDialogs {
    fun MessageDialog(message: String, onDismiss: () -> Unit, composer: Composer, changed: Int) = runWith(composer) { FrameDialog(null, message, onDismiss) }
}

/** The story the navigator holds (activeStory): its title, opened on "Read". */
object StorySheets {
    fun StorySheet(story: Story, onDismiss: () -> Unit, composer: Composer, changed: Int) = runWith(composer) {
        val navigator = LocalNewsViewModel.current
        AlertDialog(onDismiss, { TextButton({ onDismiss(); navigator.openStory(story) }) { Text("Read") } }, text = { Text(story.title) })
    }
}

/** The first-run and update prompts of the frame. */
object Prompts {
    /** What's new after an update (the frame's flag is FlagSupplier kind 0's); onShow keeps the notes seen. */
    fun Prompt(onShow: () -> Unit, composer: Composer, changed: Int) = WhatsNewFeatures.WhatsNewSheet(onShow, composer, changed)

    /** The prompts the navigator holds back: the reading budget's stop and the outbound-link gate. */
    fun PromptHost(changed: Int, composer: Composer) = runWith(composer) {
        val navigator = LocalNewsViewModel.current
        AppScreens.BudgetStop(navigator)
        // The outbound-link gate: openLink keeps a link off the site in pendingUrl; LinkPreviewDialog (ButtonAction kind 0) asks, NavigationActions kind 3 clears it.
        navigator.pendingUrl.value?.let { ButtonAction(it, NavigationActions(navigator, 3), 0, 0).invoke(androidx.compose.runtime.currentComposer, 0) }
        navigator.linkSheet.value?.let { LinkSheet(navigator, it) }
    }
}

/** The first launch: the frame's expanded state is the saved first-run flag; the overlay hands the reader to the topic picker. */
object Overlays {
    fun Overlay(onDismiss: () -> Unit, composer: Composer, changed: Int) = runWith(composer) {
        val navigator = LocalNewsViewModel.current
        LaunchedEffect(Unit) {
            navigator.navigator.currentBackStackEntryFlow.first()
            navigator.navigateTo("interests")
            onDismiss()
        }
    }
}

/** The budget stop under the name SettingsRowContent (types 3 and up) calls: the navigator's held-back story. */
@androidx.compose.runtime.Composable
@Suppress("UNUSED_PARAMETER")
fun AppScreens.showBudgetStop(payload: org.json.JSONObject) = BudgetStop(LocalNewsViewModel.current)
