/*
 * Renders a scrollable screen that lists a story's saved versions, newest first, and lets the
 * reader pick two of them to compare. The versions are parsed once per story object, and the two
 * selected indices live in Compose state keyed on the same story. Each row's click handler updates
 * those indices, which then drive the badges and the final showChangeDialog call. With fewer than
 * two versions, only a no-changes message is shown.
 */
package app.feed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.api.optObjectList
import app.api.optStringOrEmpty
import org.json.JSONObject
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import androidx.compose.ui.text.font.FontWeight

/**
 * Passing a different story object rebuilds the version list and resets the selection to the two
 * most recent versions, because all three are remembered with story as key.
 */
@Composable fun StoryChangesContent(storyId: Int, story: JSONObject) {
    val versions = remember(story) {
        story.optObjectList("versions").map { v ->
            AppVersion(
                versionId = v.optInt("id"),
                addedCount = v.optInt("added"),
                removedCount = v.optInt("removed"),
                date = v.optStringOrEmpty("date"),
                title = v.optStringOrEmpty("title"),
            )
        }
    }
    // Index 0 is the current version and higher indices are older. The click handler keeps
    // newerIndex below olderIndex.
    var newerIndex by remember(story) { mutableStateOf(0) }
    var olderIndex by remember(story) { mutableStateOf(1) }

    // Returns an empty string when the value is not an ISO offset date-time, so an empty or
    // malformed date prints nothing instead of throwing. Valid times are shifted to the device
    // zone and formatted in US English.
    fun formatDate(value: String): String {
        val time = try {
            OffsetDateTime.parse(value)
        } catch (e: Exception) {
            null
        }
        return time?.atZoneSameInstant(ZoneId.systemDefault())
            ?.format(DateTimeFormatter.ofPattern("MMM d, yyyy, h:mm a", Locale.US))
            .orEmpty()
    }

    val published = formatDate(story.optStringOrEmpty("published"))

    Column(
        Modifier.fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .screenPadding()
            .padding(bottom = 34.dp)
            .testTag("changes"),
    ) {
        titledMessage(title = "Changes to this story")
        // The headline comes from the current version, and no headline is drawn when there are no
        // versions. Its colour follows the stored theme mode and falls back to the system setting
        // for any other value.
        versions.firstOrNull()?.let { latest ->
            val dark = when (themeMode.value) {
                "dark" -> true
                "light" -> false
                else -> systemDarkTheme.value
            }
            Text(
                text = latest.title,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                style = headlineStyle.copy(color = if (dark) Color(0xFFCBC8C3) else Color(0xFF3A3A3A)),
            )
        }
        Text(
            text = "Published $published",
            modifier = Modifier.padding(top = 6.dp),
            style = captionStyle,
        )
        story.optStringOrEmpty("correction").takeIf(String::isNotBlank)?.let { correction ->
            Column(Modifier.padding(top = 14.dp)) {
                noticeBox("Correction: $correction", accentContainerColor, accentColor)
            }
        }
        // With zero or one version there is nothing to compare, so the list and the dialog are
        // skipped.
        if (versions.size < 2) {
            Spacer(Modifier.height(18.dp))
            divider()
            Text(
                text = "This story hasn’t changed since it was published.",
                modifier = Modifier.padding(top = 14.dp),
                style = bodyStyle,
            )
        } else {
            Text(
                text = "Versions",
                modifier = Modifier.padding(top = 22.dp, bottom = 6.dp).semantics { heading() },
                style = sectionTitleStyle,
            )
            versions.forEachIndexed { index, version ->
                divider()
                // Because the two indices never match, at most one badge applies to a row.
                val badge = when (index) {
                    newerIndex -> "Newer"
                    olderIndex -> "Older"
                    else -> null
                }
                // Clicking a row above the older pick makes it the newer side. Clicking any other
                // row except the newer one makes it the older side. For example, starting at newer
                // 0 and older 1, tapping row 3 sets older to 3, and then tapping row 2 sets newer
                // to 2.
                Row(
                    Modifier.fillMaxWidth()
                        .clickable(onClickLabel = "Compare this version") {
                            // Picks this version as one side of the comparison
                            if (index < olderIndex) newerIndex = index else if (index != newerIndex) olderIndex = index
                        }
                        .padding(vertical = 12.dp)
                        .semantics { if (badge != null) stateDescription = badge }
                        .testTag("version-$index"),
                    verticalAlignment = b1.b_2.p,
                ) {
                    Column(Modifier.weight(1f)) {
                        Text(
                            text = formatDate(version.date) + if (index == 0) ", current" else "",
                            style = labelStyle.copy(
                                color = accentColor,
                                fontWeight = if (badge != null) FontWeight.Bold else FontWeight.Medium,
                            ),
                        )
                        // The last row is the original publication, so it shows no word counts.
                        // Other rows show only the non-zero counts: 12 added and 3 removed gives
                        // "+12 words  −3 words", and a version with neither is described as a
                        // wording or layout change.
                        val summary = when {
                            index == versions.lastIndex -> "As first published"
                            version.removedCount == 0 && version.addedCount == 0 -> "Wording or layout"
                            else -> listOfNotNull(
                                if (version.addedCount > 0) "+${version.addedCount} words" else null,
                                if (version.removedCount > 0) "−${version.removedCount} words" else null,
                            ).joinToString("  ")
                        }
                        Text(text = summary, style = captionStyle)
                    }
                    if (badge != null) {
                        // The newer pick gets an accent fill with contrasting text, and the older
                        // pick gets a muted fill with accent text.
                        Box(
                            Modifier.background(if (badge == "Newer") accentColor else mutedContainerColor, pillShape)
                                .padding(horizontal = 12.dp, vertical = 5.dp),
                            contentAlignment = b1.b_2.f,
                        ) {
                            Text(
                                text = badge,
                                style = captionStyle.copy(
                                    color = if (badge == "Newer") onAccentColor else accentColor,
                                    fontWeight = FontWeight.Bold,
                                ),
                            )
                        }
                    }
                }
            }
            divider()
            // The dialog helper receives the older version first, then the newer one.
            versions.getOrNull(olderIndex)?.let { older ->
                versions.getOrNull(newerIndex)?.let { newer -> showChangeDialog(storyId, older, newer) }
            }
        }
    }
}
