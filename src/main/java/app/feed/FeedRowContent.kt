/*
 * Draws one row of a list for three different hosts, chosen by variant: a publication row in
 * Compose, a story widget row and a mini widget row in Glance. items is the list and index picks
 * the row, while captured carries what a tap needs, an AppNavigator for variant 0 and a Context
 * for the widget variants. The types of items and captured must match the variant. Tapping a
 * Compose row or chip opens its name through the navigator; tapping a widget row starts an
 * activity.
 */
package app.feed

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.action.clickable
import androidx.glance.appwidget.action.actionStartActivity
import androidx.glance.layout.Column as GlanceColumn
import androidx.glance.layout.fillMaxWidth
import app.news.Mini
import app.news.Story
import app.data.optObjectList
import app.data.optStringOrEmpty
import app.widget.MiniWidgetItem
import app.widget.StoryWidgetItem
import app.widget.WidgetIntents
import com.norlator.app.MainActivity
import org.json.JSONObject

/**
 * Holds the list, the captured object and the variant fixed at construction, so one instance can
 * render any index of the same list.
 */
class FeedRowContent(
    private val items: List<*>,
    private val captured: Any?,
    private val variant: Int,
) {
    @Composable
    fun render(scope: Any, index: Int) {
        when (variant) {
            0 -> {
                val handler = captured as AppNavigator
                val pub = (items as List<JSONObject>)[index]
                // A divider is drawn above each publication so that consecutive rows stay visually
                // separated.
                ScreenComponents.divider()
                Column(Modifier.fillMaxWidth().padding(vertical = 14.dp)) {
                    // The whole header row, trailing icon included, is one click target that opens
                    // the publication's name through openInBrowser.
                    Row(
                        Modifier.fillMaxWidth()
                            .clickable { handler.openInBrowser(pub.optStringOrEmpty("name")) }
                            .padding(vertical = 4.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            pub.optStringOrEmpty("name"),
                            Modifier.weight(1f),
                            style = CommunityComposables.headlineTextStyle(),
                        )
                        // An explicit "dark"/"light" mode wins; otherwise the system setting decides.
                        val mode = ThemeState.mode.value
                        val dark = when (mode) {
                            "dark" -> true
                            "light" -> false
                            else -> ThemeState.systemDark.value
                        }
                        // The tint is lighter when dark is true and darker otherwise; the null
                        // content description means the icon carries no accessibility label.
                        Icon(
                            FeedIcons.trailing,
                            null,
                            tint = Color(if (dark) 0xFF9B9893 else 0xFF6B6B6B),
                        )
                    }
                    // Subs appear as a horizontally scrolling strip of chips; when there are none,
                    // the strip is left out and only the header row shows.
                    val subs = pub.optObjectList("subs")
                    if (subs.isNotEmpty()) {
                        // rememberScrollState keeps the strip's scroll position across
                        // recompositions of this row.
                        Row(Modifier.horizontalScroll(rememberScrollState()).padding(top = 8.dp)) {
                            subs.forEach { sub ->
                                Box(
                                    Modifier.padding(end = 8.dp)
                                        .background(CommunityComposables.chipBackground(), ScreenComponents.chipShape)
                                        .clickable {
                                            // Each chip opens its own sub's name, not the
                                            // publication's.
                                            handler.openInBrowser(sub.optStringOrEmpty("name"))
                                        }
                                        .padding(horizontal = 14.dp, vertical = 8.dp),
                                ) {
                                    Text(
                                        sub.optStringOrEmpty("name"),
                                        style = CommunityComposables.labelTextStyle()
                                            .copy(color = CommunityComposables.chipTextColor()),
                                    )
                                }
                            }
                        }
                    }
                }
            }

            1 -> {
                // The cast names the concrete ArrayList class, so it fails if items is any other
                // kind of list.
                val story = (items as java.util.ArrayList<Story>)[index]
                // The whole column is one click target that starts the activity from
                // WidgetIntents.storyIntent for this story.
                GlanceColumn(
                    GlanceModifier.fillMaxWidth()
                        .clickable(actionStartActivity(WidgetIntents.storyIntent(captured as Context, story))),
                ) {
                    StoryWidgetItem(story)
                }
            }

            else -> {
                val mini = (items as List<Mini>)[index]
                val context = captured as Context
                // Builds an explicit intent to MainActivity whose view URI ends in the mini's id,
                // so id 42 ends in story/42. NEW_TASK lets a context outside an activity start it,
                // and SINGLE_TOP reuses MainActivity when it is already on top.
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("newsapp-app://go/story/" + mini.id),
                    context,
                    MainActivity::class.java,
                ).addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_SINGLE_TOP,
                )
                // The whole column is one click target that starts the intent built above.
                GlanceColumn(GlanceModifier.fillMaxWidth().clickable(actionStartActivity(intent))) {
                    MiniWidgetItem(mini)
                }
            }
        }
    }
}
