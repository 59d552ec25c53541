/*
 * Builds dropdown menu entries through two ColumnScope overloads. One picks edit, delete and
 * report entries from flags in a JSON item, and the other lists fixed and conditional entries for
 * an Article. Every entry first sets menuOpen to false and only then runs its action. That action
 * is a caller callback, a MutableState flag for other code to observe, or a ScreenHost call, with
 * suspend work launched in the caller's CoroutineScope.
 */
package app.feed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.news.Article
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * item only decides which entries show, while json is the entry handed to deleteItem and checked
 * for a prior report; optBoolean yields false for a missing key, so an absent flag hides its
 * entry.
 */
@Composable
fun ColumnScope.DropdownMenuContent(
    item: JSONObject,
    editState: () -> Unit,
    itemState: CoroutineScope,
    json: JSONObject,
    host: ScreenHost,
    reportState: () -> Unit,
    listener: () -> Unit,
    menuOpen: MutableState<Boolean>
) {
    // Edit item
    if (item.optBoolean("edit")) {
        DropdownMenuItem(
            text = { Text("Edit") },
            onClick = {
                menuOpen.value = false
                editState()
            }
        )
    }

    // Delete item
    if (item.optBoolean("delete")) {
        DropdownMenuItem(
            text = { Text("Delete") },
            onClick = {
                menuOpen.value = false
                itemState.launch {
                    // reportState runs only after deleteItem returns inside the same coroutine, so
                    // it is skipped if the deletion throws.
                    host.deleteItem(json)
                    reportState()
                }
            }
        )
    }

    // Report item, unless it was already reported
    if (item.optBoolean("report") && !json.optBoolean("reported")) {
        // Both conditions must hold: with report true on item but reported true on json, no entry
        // is drawn.
        DropdownMenuItem(
            text = { Text("Report") },
            onClick = {
                menuOpen.value = false
                listener()
            }
        )
    }
}

@Composable
fun ColumnScope.DropdownMenuContent(
    article: Article,
    reportState: MutableState<Boolean>,
    host: ScreenHost,
    itemState: CoroutineScope,
    angleState: MutableState<Article?>,
    menuOpen: MutableState<Boolean>,
    translationShown: MutableState<Boolean>,
    translateRequested: MutableState<Boolean>
) {
    val story = article.story

    // Render story-specific dropdown items first
    StoryMenuItems(story, { menuOpen.value = false })
    val angles = story.angles

    // Drawn unconditionally, separating whatever StoryMenuItems renders from the article entries
    // below.
    HorizontalDivider(color = dividerColor())

    // Report error
    DropdownMenuItem(
        text = { Text("Report error") },
        onClick = {
            menuOpen.value = false
            reportState.value = true
            host.reportError(article)
        },
        modifier = Modifier.testTag("report-error-item"),
        leadingIcon = { Text("❗️") }
    )

    // Share image
    DropdownMenuItem(
        text = { Text("Share image") },
        onClick = {
            menuOpen.value = false
            itemState.launch { host.shareImage(article) }
        },
        modifier = Modifier.testTag("share-image-item"),
        leadingIcon = { Text("📷") }
    )

    // Settings
    DropdownMenuItem(
        text = { Text("Settings") },
        onClick = {
            menuOpen.value = false
            host.openSettings()
        },
        leadingIcon = { Text("⚙️") }
    )

    // Translate item, only while a translation exists and isn't applied yet
    if (article.translations.isNotEmpty() && !article.isTranslated) {
        // The label follows translationShown, but a tap only sets translateRequested to true and
        // never flips translationShown itself, leaving the switch to whoever observes that flag.
        DropdownMenuItem(
            text = { Text(if (translationShown.value) "Show original" else "Translate") },
            onClick = {
                menuOpen.value = false
                translateRequested.value = true
            },
            modifier = Modifier.testTag("translate-item"),
            leadingIcon = { Text("☯") }
        )
    }

    // Conditional: Changes item
    if (article.versions > 1) {
        // Requires at least two versions: an article with versions equal to 1 shows no Changes
        // entry.
        DropdownMenuItem(
            text = { Text("Changes") },
            onClick = {
                menuOpen.value = false
                host.showChanges(article)
            },
            modifier = Modifier.testTag("changes-item"),
            leadingIcon = { Text("🔨") }
        )
    }

    // Conditional: Angle item
    if (angles.isNotEmpty()) {
        DropdownMenuItem(
            text = { Text("Angle") },
            onClick = {
                menuOpen.value = false
                angleState.value = article
            },
            modifier = Modifier.testTag("angle-item"),
            leadingIcon = { Text("✒️") }
        )
    }

    // Reminders and story header, closing the menu on tap
    if (angles.isNotEmpty()) {
        // Shares the angles.isNotEmpty condition with the Angle entry, so the reminders and follow
        // header appear exactly when Angle does.
        HorizontalDivider(color = dividerColor())
        StoryReminders(story, { menuOpen.value = false })
        StoryFollowHeader(story, { menuOpen.value = false })
    }
}
