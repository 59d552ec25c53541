// The topics editor (Account › Your topics, showTopicsSection) and the interests picker (InterestsScreen), written from those callers in ActionComposables: both load roax/v1/topics; the editor saves through roax/v1/follow and roax/v1/hide, the picker through OnboardingAction (roax/v1/interests).
package app.feed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.news.ApiClient
import app.news.AppData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.json.JSONObject
import screens.LoadFailed
import screens.LoadedState

/** The hidden-topics store, whose version is the topics screen's reload key. */
typealias TopicSettings = HiddenItemStore

/** Goes up whenever a topic is hidden or shown again, or the followed topics were saved. */
val HiddenItemStore.revision: StateFlow<Int> get() = versionCopy

/** A failed load, as InterestsScreen tells it apart (its error). */
typealias PageError = LoadFailed

/** A load (rememberLoad's holder) whose data has type T; status is Loading, LoadedState or LoadFailed. */
class TypedLoad<T>(val holder: g6.AccountState) {
    val status: Any? get() = holder.state
}

/** Runs load once per keys; see rememberLoad. */
@Composable
fun <T> rememberLoadState(vararg keys: Any?, load: suspend () -> T): TypedLoad<T> = TypedLoad(rememberLoad(*keys) { load() })

@Composable
fun <T> rememberPaged(vararg keys: Any?, load: suspend () -> T): TypedLoad<T> = TypedLoad(rememberLoad(*keys) { load() })

/** The loaded data drawn by content; the spinner, or the error with a retry, before that. */
@Composable
@Suppress("UNCHECKED_CAST")
fun <T> LoadContent(load: TypedLoad<T>, content: @Composable (T) -> Unit) {
    val state = load.status
    if (state is LoadedState) content(state.data as T) else LoadStatus(load.holder) {}
}

/** LoadContent in a scrolling column with the given padding. */
@Composable
fun <T> PagedList(load: TypedLoad<T>, padding: PaddingValues, content: @Composable (T) -> Unit) {
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(padding)) {
        LoadContent(load, content)
    }
}

/** The topics of a roax/v1/topics answer; hidden ones are those in [hidden]. */
fun parseTopics(json: JSONObject, hidden: Set<Int>): List<Topic> =
    AppData.optObjectList(json, "topics").map {
        val id = it.optInt("id")
        Topic(id, it.optString("name"), it.optString("parent"), it.optString("type"), it.optBoolean("following"), id in hidden)
    }

/** The signed-in reader's topics, each followed or hidden or not; none when signed out. */
suspend fun loadUserTopics(signedIn: Boolean): List<Topic> {
    if (!signedIn) return emptyList()
    HiddenItemStore.loadHidden()
    return parseTopics(ApiClient.getObject("roax/v1/topics"), HiddenItemStore.hiddenMap.value.keys)
}

/** The interests picker's data: the roax/v1/topics answer (topics and the saved "interests" ids). */
object InterestsApi {
    suspend fun fetchInterests(): JSONObject = ApiClient.getObject("roax/v1/topics")
}

/** The picker's cap on picked topics (the same ten that OnboardingAction keeps). */
const val INTEREST_LIMIT = 10

/** A title, a line of explanation and the sign-in button. */
@Composable
fun SignInPrompt(title: String, text: String) {
    val navigator = LocalNavigator.current
    Column(Modifier.fillMaxWidth().padding(16.dp).testTag("sign-in-prompt")) {
        StoryComponents.titledMessage(title, text)
        Button({ navigator.openSignIn() }, Modifier.fillMaxWidth()) { Text("Sign in or create an account") }
    }
}

/**
 * The "Your topics" editor: followed topics as chips (a tap ticks or unticks one in [pending]),
 * Save sends the changes to roax/v1/follow; hidden topics are listed with a Show button.
 */
@Composable
@Suppress("UNCHECKED_CAST")
fun TopicsEditor(
    topics: List<Topic>,
    pending: SnapshotStateList<String>,
    hiddenTopics: MutableState<List<String>>,
    scope: CoroutineScope,
    navigator: AppNavigator,
    saving: MutableState<Boolean>,
) {
    // The chips (TopicChipsContent) keep topic ids in the list.
    val picked = (pending as MutableList<*>) as MutableList<Int>
    LaunchedEffect(topics) {
        picked.clear()
        picked.addAll(topics.filter { it.followed }.map { it.id })
        hiddenTopics.value = topics.filter { it.hidden }.map { it.name }
    }
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(horizontal = 16.dp).testTag("topics-editor")) {
        Text("Tap a topic to follow it. Stories about the topics you follow come first in For you.", Modifier.padding(top = 12.dp))
        showGroupedItems(topics, picked, topics.size + 1)
        Spacer(Modifier.height(16.dp))
        Button(
            onClick = {
                saving.value = true
                scope.launch {
                    try {
                        for (topic in topics) {
                            val on = topic.id in picked
                            if (on != topic.followed) {
                                ApiClient.postForm("roax/v1/follow", mapOf("type" to "topic", "id" to topic.id, "on" to on))
                            }
                        }
                        navigator.showMessage("Your topics are saved.")
                        HiddenItemStore.bumpVersion()
                    } catch (e: Exception) {
                        navigator.showMessage(errorMessage(e))
                    } finally {
                        saving.value = false
                    }
                }
            },
            modifier = Modifier.fillMaxWidth().testTag("topics-save"),
            enabled = !saving.value,
        ) { Text(if (saving.value) "Saving…" else "Save") }
        if (hiddenTopics.value.isNotEmpty()) {
            Text("Hidden topics", Modifier.padding(top = 20.dp, bottom = 4.dp))
            for (name in hiddenTopics.value) {
                val topic = topics.firstOrNull { it.hidden && it.name == name } ?: continue
                Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    Text(name, Modifier.weight(1f))
                    TextButton({ scope.launch { toggleTopic(topic.id, true, navigator, name) } }) { Text("Show") }
                }
            }
        }
    }
}

/**
 * The interests picker on a loaded roax/v1/topics answer [page]: up to ten topics as chips, ticked
 * in [pendingChanges] (filled once by InterestsLoader); Save hands them to OnboardingAction, which
 * sends them (signed in) or keeps them on the phone; [listScrolls] is its busy flag.
 */
@Composable
@Suppress("UNCHECKED_CAST")
fun TopicsScreen(
    page: JSONObject,
    pendingChanges: SnapshotStateList<String>,
    signedIn: Boolean,
    navigator: AppNavigator,
    scope: CoroutineScope,
    listScrolls: MutableState<Boolean>,
) {
    val topics = parseTopics(page, HiddenItemStore.hiddenMap.value.keys)
    val picked = pendingChanges as SnapshotStateList<Any?>
    val busy = listScrolls.value
    LaunchedEffect(page, block = InterestsLoader(picked, !signedIn, page, topics, null) as suspend CoroutineScope.() -> Unit)
    Column(Modifier.padding(horizontal = 16.dp)) {
        Text("Pick topics for For you", Modifier.padding(top = 26.dp), style = displayTextStyle())
        Text("Pick up to $INTEREST_LIMIT topics. For you puts stories about them first.", Modifier.padding(top = 8.dp))
        showGroupedItems(topics, (picked as MutableList<*>) as List<Int>, INTEREST_LIMIT)
        Spacer(Modifier.height(16.dp))
        Button(
            OnboardingAction(!signedIn, page, picked, navigator, scope, listScrolls as MutableState<Any?>),
            Modifier.fillMaxWidth().padding(bottom = 24.dp).testTag("interests-save"),
            enabled = !busy,
        ) { Text(if (busy) "Saving…" else "Save") }
    }
}
