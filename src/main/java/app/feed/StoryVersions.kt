// The pieces StoryChangesContent uses: one entry of roax/v1/app/history/{id} (AppVersion), the notice box, the plain
// divider, and the comparison of two versions (roax/v1/app/history/{id}/compare, drawn by NewsletterScreenLambda's diff kind).
package app.feed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import org.json.JSONObject

/** One version of a story: its id (1 = first published), the paragraphs it added and removed, its time and headline. */
data class AppVersion(
    @JvmField val versionId: Int,
    @JvmField val addedCount: Int,
    @JvmField val removedCount: Int,
    @JvmField val date: String,
    @JvmField val title: String,
)

/** A tinted box with one line of text (a story's correction). */
@Composable
fun noticeBox(text: String, background: Color, color: Color) {
    Text(text, Modifier.fillMaxWidth().background(background, pillShape).padding(horizontal = 12.dp, vertical = 10.dp).testTag("notice"), color = color, style = bodyTextStyle())
}

/** The hairline between rows. */
@Composable
fun divider() = StoryComponents.divider()

/** What changed between [older] and [newer], loaded from the story's compare answer. */
@Composable
fun showChangeDialog(storyId: Int, older: AppVersion, newer: AppVersion) {
    Column(Modifier.padding(top = 18.dp).fillMaxWidth().testTag("compare")) {
        Text("Compared", style = labelTextStyle())
        AppScreens.Loaded(Triple(storyId, older.versionId, newer.versionId), {
            app.news.ApiClient.getObject("roax/v1/app/history/$storyId/compare", mapOf("from" to older.versionId, "to" to newer.versionId))
        }) { diff: JSONObject ->
            @Suppress("UNCHECKED_CAST")
            (NewsletterScreenLambda(-1) as @Composable (JSONObject) -> Unit)(diff)
        }
    }
}
