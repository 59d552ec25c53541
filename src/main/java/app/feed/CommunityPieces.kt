// Community, people and follow-list pieces under the names their screens use, handed on to the existing app code.
package app.feed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextStyle

/** The report sheet's state reads (ReportSheet), the same as the value helpers beside it. */
fun readInt(state: MutableState<Int>): Int = intValue(state)
fun readFlag(state: MutableState<Boolean>): Boolean = flagValue(state)
fun readToggle(state: MutableState<Boolean>): Boolean = toggleValue(state)
fun readString(state: MutableState<String>): String = textValue(state)
fun readValidation(state: MutableState<ReportReason?>): ReportReason? = reasonValue(state)

/** A checkbox row with a test tag (the report sheet's "hide" and "good faith" boxes). */
@Composable
fun showCheckableItem(label: String, checked: Boolean, tag: String, onChange: (Boolean) -> Unit) =
    CommunityComposables.showCheckableItem(label, checked, tag, onChange)

/** Row texts of the follow lists. */
val TitleText: TextStyle get() = titleTextStyle()
val SubtitleText: TextStyle get() = subtitleTextStyle()

/** The hairline between list rows. */
@Composable
fun ThinDivider() = StoryComponents.divider()

@Composable
fun SectionDivider() = StoryComponents.divider()

/** A person's round picture, or their initials; size in dp. */
@Composable
@JvmName("AvatarContent")
fun Avatar(url: String, initials: String, size: Int) = ScreenComponents.avatar(url, initials, size.toFloat())

/** The pieces of the feed's note and pick cards (PostItemContent), which pass the composer by hand. */
object FeedWidgets {
    fun Separator(modifier: androidx.compose.ui.Modifier?, color: Long, composer: androidx.compose.runtime.Composer, changed: Int, default: Int) =
        StoryComponents.divider(modifier, color, composer, changed, default)

    fun Avatar(url: String, initials: String, size: Int, composer: androidx.compose.runtime.Composer, changed: Int) =
        ScreenComponents.avatar(url, initials, size.toFloat(), composer, changed)

    /** A note's title: two lines at most, in the title style. */
    fun NoteTitle(text: String, modifier: androidx.compose.ui.Modifier?, color: Long, size: Long, style: TextStyle?,
                  composer: androidx.compose.runtime.Composer, changed: Int, default: Int) = runWith(composer) {
        androidx.compose.material3.Text(text, if (default and 2 != 0 || modifier == null) androidx.compose.ui.Modifier else modifier,
            maxLines = 2, overflow = androidx.compose.ui.text.style.TextOverflow.Ellipsis,
            style = if (default and 16 != 0 || style == null) titleTextStyle() else style)
    }
}

/** Opens a note's page from the feed: kind 0 from a note card, 1 from a pick card. */
class PostClickHandler(private val navigator: AppNavigator, private val note: app.news.Note, private val kind: Int) : () -> Unit {
    override fun invoke() = navigator.openNote(note)
}

/** Like and comment figures: 1234 gives "1.2K", 2500000 gives "2.5M". */
object Formatters {
    fun compactCount(n: Int): String = when {
        n >= 1_000_000 -> String.format(java.util.Locale.US, "%.1fM", n / 1_000_000.0).replace(".0M", "M")
        n >= 1_000 -> String.format(java.util.Locale.US, "%.1fK", n / 1_000.0).replace(".0K", "K")
        else -> n.toString()
    }
}

/** The follow lists' row actions (ItemRowContent), the clicks that LoadAction runs: 0 author, 1 topic, 2 gift link. */
fun unfollowProfile(scope: kotlinx.coroutines.CoroutineScope, obj: org.json.JSONObject, state: g6.AccountState, navigator: AppNavigator) {
    LoadAction(scope, obj, state, navigator, 0).invoke()
}
fun unfollowSource(scope: kotlinx.coroutines.CoroutineScope, obj: org.json.JSONObject, state: g6.AccountState, navigator: AppNavigator) {
    LoadAction(scope, obj, state, navigator, 1).invoke()
}
fun revokeLink(scope: kotlinx.coroutines.CoroutineScope, obj: org.json.JSONObject, state: g6.AccountState, navigator: AppNavigator) {
    LoadAction(scope, obj, state, navigator, 2).invoke()
}
/** Shares a gift link by its title and address. */
fun shareLink(navigator: AppNavigator, obj: org.json.JSONObject) = navigator.shareStory(obj.optString("title"), obj.optString("url"))
