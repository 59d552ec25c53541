// The names DropdownMenuContent (the story menu and the comment menu) and ActionMenuContent use, written from those
// callers or joined: a story's angles are its topics (the angle route finds another section's story on one of them),
// the translations on offer are the app config's languages, sharing as an image is app.actions.g1_2 kind 19, the
// reminders are ReminderAction.Schedule and h6.l_2 kind 12 (cancel), following a topic is androidx.lifecycle.i0 kind 21.
package app.feed

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.ScrollState
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.ui.unit.Density
import app.background.Choice
import app.background.Reminder
import app.background.ReminderManager
import app.news.ApiClient
import app.news.AppScope
import app.news.Article
import app.news.LanguageSettings
import app.news.MembershipChecker
import app.news.SessionStore
import app.news.SnoozeStore
import app.news.Story
import java.time.DayOfWeek
import java.time.LocalDateTime
import java.time.temporal.TemporalAdjusters
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject

/** The topics another angle on the story is looked for by (roax/v1/app/angle). */
val Story.angles: List<Pair<Int, String>> get() = topics

/** The languages the story can be machine-translated into: the app config's list. */
val Article.translations: List<Pair<String, String>> get() = LanguageSettings.readLanguages.value

/** True when the whole app reads in another language, so the story came translated already. */
val Article.isTranslated: Boolean get() = LanguageSettings.currentLanguageName() != null

/** Deletes the comment [json] (roax/v1/comments/{id}); a failure propagates to the caller. */
suspend fun AppNavigator.deleteItem(json: JSONObject) {
    ApiClient.send("DELETE", "roax/v1/comments/" + json.optInt("id"), null)
}

/** Shares the story as an image card (g1_2 kind 19: a failure shows as a message). */
@Suppress("UNCHECKED_CAST")
suspend fun AppNavigator.shareImage(article: Article) = coroutineScope {
    (app.actions.g1_2(this@shareImage, article, null, 19) as suspend CoroutineScope.() -> Unit).invoke(this)
}

/** The story's own items: send a tip, hide or show each of its topics, and snooze each for a week or end its snooze. */
@Composable
fun StoryMenuItems(story: Story, close: () -> Unit) {
    val navigator = LocalNewsViewModel.current
    DropdownMenuItem(slot(ActionMenuContent(13)), { close(); navigator.navigateTo("tip") }, Modifier.testTag("story-tip"), slot(ActionMenuContent(15)))
    StoryFeedbackUi.HideTopicItems(story, close)
    StorySnoozeItems(story, close)
}

/** A snooze item a topic (ToggleTopicAction kind 0, closing the menu first): its label follows SnoozeStore. */
@Composable
fun StorySnoozeItems(story: Story, close: () -> Unit) {
    val navigator = LocalNewsViewModel.current
    val snoozes = SnoozeStore.snoozeFlow.collectAsState().value
    for ((id, name) in story.topics) {
        val snoozed = (snoozes[id]?.second ?: 0L) > SnoozeStore.clock()
        DropdownMenuItem({ Text(if (snoozed) "End the snooze on $name" else "Snooze $name for a week") }, ToggleTopicAction(close, snoozed, navigator, id, name), Modifier.testTag("snooze-$id"))
    }
}

/** The times a read-later reminder can be set for, from [now]: this evening (before 6 pm), tomorrow morning, Saturday. */
fun reminderChoices(now: LocalDateTime): List<Choice> {
    val today = now.toLocalDate()
    return listOfNotNull(
        Choice("evening", "This evening", today.atTime(19, 0)).takeIf { now.hour < 18 },
        Choice("morning", "Tomorrow morning", today.plusDays(1).atTime(8, 0)),
        Choice("weekend", "At the weekend", today.with(TemporalAdjusters.next(DayOfWeek.SATURDAY)).atTime(9, 0)),
    )
}

/** The read-later reminder: its cancel item when one is set for [story], else one item a choice (ReminderAction.Schedule). */
@Suppress("UNCHECKED_CAST")
@Composable
fun StoryReminders(story: Story, close: () -> Unit) {
    val navigator = LocalNewsViewModel.current
    val reminder = remember(story.id) { mutableStateOf<Reminder?>(ReminderManager.findReminder(navigator.context, story.id)) }
    val signedIn = SessionStore.signedIn.collectAsState()
    val member = MembershipChecker.isMember.collectAsState()
    val permission = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) {}
    if (reminder.value != null) {
        DropdownMenuItem(slot(ActionMenuContent(28)), { h6.l_2(navigator, story, close, reminder, 12).invoke() }, Modifier.testTag("reminder-cancel"), slot(ActionMenuContent(29)))
    } else for (choice in remember { reminderChoices(LocalDateTime.now()) }) {
        DropdownMenuItem({ Text(choice.label) }, ReminderAction.Schedule(close, navigator, story, choice, permission, signedIn, member, reminder as MutableState<Reminder>),
            Modifier.testTag("remind-" + choice.key), slot(ActionMenuContent(29)))
    }
}

/** Following the story's first topic (androidx.lifecycle.i0 kind 21, on the app's scope so it outlives the menu). */
@Composable
fun StoryFollowHeader(story: Story, close: () -> Unit) {
    val navigator = LocalNewsViewModel.current
    val (id, name) = story.topics.firstOrNull() ?: return
    val busy = remember(id) { mutableStateOf<Any?>(false) }
    val following = remember(id) { mutableStateOf<Any?>(false) }
    DropdownMenuItem({ Text(if (following.value == true) "Following $name" else "Follow $name") }, {
        close()
        busy.value = true
        AppScope.launch(Dispatchers.Main, block = androidx.lifecycle.i0(JSONObject().put("id", id).put("name", name), navigator, following, busy, null, 21) as suspend CoroutineScope.() -> Unit)
    }, Modifier.testTag("story-follow"), enabled = busy.value != true && following.value != true)
}

/** A story picked in a list (DeferredAction2 kind 6): its id and the list it was picked from. */
data class SelectedItem(val id: Int, val key: Any?)

/** A swipe on a story (DeferredAction2 kind 5): the story [step] places on in the list it was opened from. */
fun FeedComponents.navigateBySwipe(navigator: AppNavigator, page: Article, haptics: HapticFeedback, step: Int) =
    AppScreens.openAdjacentStory(navigator, page, haptics, step)

/** Scrolls [state] to [target] (px) less the [offset] above it, animated (DeferredAction2 kind 2). */
fun FeedComponents.animateScroll(scope: CoroutineScope, state: ScrollState, density: Density, offset: MutableFloatState, target: Float) {
    scope.launch { state.animateScrollTo((target - offset.floatValue).toInt().coerceAtLeast(0)) }
}

/** The menu sections ActionMenuContent kinds 0 and 3 draw as headings. */
enum class Sections(val title: String) { Caption("Caption"), Appearance("Appearance") }

fun SectionContent(section: Sections, composer: Composer, changed: Int) = runWith(composer) { StoryComponents.sectionHeader(section.title) }

/** ActionMenuContent kind 2: the "Saved" heading. */
fun SavedSection(changed: Int, composer: Composer) = runWith(composer) { StoryComponents.sectionHeader("Saved") }

/** What the story menu's choices open over the story: the language choice (ProfileSubmitAction hands a pick on) and another angle's sheet. */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Suppress("UNCHECKED_CAST")
@Composable
fun StoryMenuSheets(
    article: Article, scope: CoroutineScope, angle: MutableState<Any?>, chooseLanguage: MutableState<Boolean>,
    translating: MutableState<String?>, translation: MutableState<app.news.Translation?>,
) {
    val navigator = LocalNewsViewModel.current
    if (chooseLanguage.value) ActionComposables.TranslationSheet(article.translations, translation.value?.lang, { (code, name) ->
        ProfileSubmitAction(navigator, translating, scope, article.story.id, translation as MutableState<String?>)(code, name)
    }, { translation.value = null }, { chooseLanguage.value = false })
    if (angle.value != null) AngleSheet(navigator, article.story) { angle.value = null }
}

/** A sideways drag on the story: DeferredAction2 kind 5 at its end (past 30% of the width, the next or previous story). */
fun Modifier.storySwipe(navigator: AppNavigator, article: Article, haptics: HapticFeedback): Modifier = pointerInput(article.story.id) {
    val drag = kotlin.jvm.internal.Ref.FloatRef()
    detectHorizontalDragGestures(onDragStart = { drag.element = 0f }, onDragEnd = { DeferredAction2(drag, this, navigator, article, haptics).invoke() }) { _, dx -> drag.element += dx }
}
