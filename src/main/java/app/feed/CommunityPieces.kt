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
fun Avatar(url: String, initials: String, size: Int) = ScreenComponents.avatar(url, initials, size.toFloat())
