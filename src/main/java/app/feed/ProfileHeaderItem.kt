/*
 * Draws a user's profile header from a JSON object. It shows an avatar with initials, the name, an
 * optional colored title, a story count, an optional bio and a full-width follow button. Blank
 * title and bio values hide their rows. The button's label and outlined style both come from the
 * following flag. Its click handler is a FollowClickAction built from the index, callbacks,
 * actions, user and the two states, and it is remembered so it is rebuilt only when one of those
 * inputs changes.
 */
package app.feed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.actions.NewsActionHandler
import app.news.Json
import org.json.JSONObject

@Composable
fun ProfileHeaderItem(
  index: Int,
  callbacks: ScreenCallbacks,
  actions: NewsActionHandler,
  user: JSONObject,
  followingState: MutableState<Boolean>,
  bioState: MutableState<String?>,
  following: Boolean,
) {
  Column(Modifier.padding(vertical = 20.dp)) {
    Row(verticalAlignment = Alignment.CenterVertically) {
      val avatar = Json.string(user, "avatar")
      // Initials: first character of every space-separated part of the name.
      val initials = Json.string(user, "name").split(" ").mapNotNull { it.firstOrNull() }.joinToString("")
      Avatar(avatar, initials, 76)
      Spacer(Modifier.width(16.dp))
      Column(Modifier.weight(1f)) {
        Text(Json.string(user, "name"), style = AppTextStyles.headline.copy(fontSize = 26.sp))
        if (!Json.string(user, "title").isBlank()) {
          val title = Json.string(user, "title")
          val titleStyle = AppTextStyles.subtitle
          val themeMode = ThemeSettings.mode.value
          // An explicit "dark" or "light" mode wins, and any other mode value falls back to
          // whether the system is dark.
          val dark = when (themeMode) {
            "dark" -> true
            "light" -> false
            else -> ThemeSettings.systemDark.value
          }
          Text(
            title,
            style = titleStyle.copy(
              color = Color(if (dark) 0xFFF2453A else 0xFFDE0000),
              fontWeight = FontWeight.SemiBold,
            ),
          )
        }
        // optInt yields 0 when count is missing or not numeric, so the caption then reads "0
        // stories". The plural form is used even for a count of 1.
        Text("${user.optInt("count")} stories", style = AppTextStyles.caption)
      }
    }
    if (!Json.string(user, "bio").isBlank()) {
      Spacer(Modifier.height(14.dp))
      Text(Json.string(user, "bio"), style = AppTextStyles.body)
    }
    Spacer(Modifier.height(16.dp))
    val label = if (following) "Following" else "Follow"
    PillButton(
      label,
      remember(followingState, callbacks, actions, index, following, bioState, user) {
        FollowClickAction(index, callbacks, actions, user, followingState, bioState, following)
      },
      Modifier.fillMaxWidth(),
      outlined = following,
      icon = AppIcons.Follow,
    )
  }
}
