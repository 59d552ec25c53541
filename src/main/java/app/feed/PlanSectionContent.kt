/*
 * Draws one of three pieces of settings or feed UI, picked by kind, from an untyped target that
 * each branch casts to the type it needs. Kind 0 needs an AppNavigator, kind 1 a composable lambda
 * and kind 2 a DownloadStatus; a mismatched target fails the cast when invoked. showActive decides
 * which subscription rows appear and whether saved stories can switch the download icon. Dark mode
 * is worked out in several branches the same way: "dark" or "light" forces it, and any other mode
 * follows ThemeSettings.systemDark.
 */
package app.feed

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp
import app.common.ConstantProgress
import app.news.OfflineStore
import app.news.RingDraw

/** Composable content: kind 0 plan settings rows, 1 themed background, 2 offline download indicator. */
class PlanSectionContent(
  private val kind: Int,
  private val target: Any?,
  private val showActive: Boolean
) {

  /**
   * Only kind 2 has a typed constructor; the other kinds must be built through the primary
   * constructor with a matching target.
   */
  public constructor(status: DownloadStatus, showActive: Boolean) : this(2, status, showActive)

  @Suppress("UNCHECKED_CAST")
  @Composable
  operator fun invoke() {
    when (kind) {
      0 -> {
        val navigator = target as AppNavigator
        val subtitle = if (showActive) "Your plan, payments, gift passes" else "Plans and gift passes"
        val status = if (showActive) "Active" else null
        SettingsRow(
          title = "Subscription",
          subtitle = subtitle,
          status = status,
          icon = AppIcons.subscription,
          onClick = remember(navigator) { NavigatorAction(navigator, 9) }
        )
        // The gift links row exists only for active subscribers, so the list has three rows when
        // showActive is true and two otherwise.
        if (showActive) {
          SettingsRow(
            title = "Gift links",
            subtitle = "Share R+ stories with anyone",
            icon = AppIcons.gift,
            onClick = remember(navigator) { NavigatorAction(navigator, 7) }
          )
        }
        SettingsRow(
          title = "Invite friends",
          subtitle = "7 days of R+ for them, and for you",
          icon = AppIcons.invite,
          onClick = remember(navigator) { NavigatorAction(navigator, 8) }
        )
      }
      1 -> {
        val content = target as @Composable () -> Unit
        // Reading these state values subscribes this composable, so a theme change recomposes it
        // with the new background.
        val mode = ThemeSettings.themeMode.value
        val dark = when (mode) {
          "dark" -> true
          "light" -> false
          else -> ThemeSettings.systemDark.value
        }
        Box(
          modifier = Modifier
            .fillMaxSize()
            .background(if (dark) Color(0xFF141414) else Color.White, RectangleShape)
        ) {
          // showActive and the caller's content go straight to ThemedContent, which runs inside
          // the Box scope.
          ThemedContent(showActive, content)(this)
        }
      }
      else -> {
        val status = target as DownloadStatus
        Box(contentAlignment = Alignment.Center) {
          // A known total gives a determinate ring driven by DownloadProgress; remember keyed on
          // status rebuilds it only when a different status object arrives.
          if (status.running && status.total > 0) {
            CircularProgressIndicator(
              progress = remember(status) { DownloadProgress(status, 0) },
              modifier = Modifier.size(32.dp),
              color = accentColor(),
              strokeWidth = 2.dp,
              trackColor = trackColor(),
              strokeCap = StrokeCap.Butt,
              gapSize = 0.dp
            )
          } else if (status.running) {
            // Running with total 0 or less has nothing to divide by, so a fixed ConstantProgress
            // value is shown instead.
            CircularProgressIndicator(
              progress = remember { ConstantProgress(29) },
              modifier = Modifier.size(32.dp),
              color = accentColor(),
              strokeWidth = 2.dp,
              trackColor = trackColor(),
              strokeCap = StrokeCap.Butt,
              gapSize = 0.dp
            )
          } else if (status.queued) {
            // A queued but not yet running download gets a plain ring whose grey depends on the
            // resolved theme.
            val mode = ThemeSettings.themeMode.value
            val ringColor = Color(
              if (when (mode) {
                  "dark" -> true
                  "light" -> false
                  else -> ThemeSettings.systemDark.value
                }) 0xFF5A5753 else 0xFFB5B5B5
            )
            // Keying on ringColor rebuilds the draw block only when a theme switch changes the
            // colour.
            Canvas(Modifier.size(32.dp), onDraw = remember(ringColor) { RingDraw(ringColor, 5) })
          }
          // Saved stories switch the icon only while nothing is downloading.
          val showDone = if (!status.isDownloading() && showActive) {
            // collectAsState recomposes the icon whenever the saved stories list changes between
            // empty and non-empty.
            OfflineStore.savedStories.collectAsState().value.isNotEmpty()
          } else {
            false
          }
          val icon = if (showDone) AppIcons.downloadDone else AppIcons.download
          // The content description follows isDownloading() alone, independent of saved stories or
          // showActive.
          val description = if (status.isDownloading()) {
            "Downloading stories for offline reading"
          } else {
            "Download all stories for offline reading"
          }
          val mode = ThemeSettings.themeMode.value
          var dark = false
          if (mode == "dark") {
            dark = true
          } else if (mode != "light") {
            dark = ThemeSettings.systemDark.value
          }
          // The Box centres the icon over whichever ring or canvas was drawn; it shrinks to 18 dp
          // while downloading and is 23 dp otherwise, inside the 32 dp indicator.
          Icon(
            icon,
            description,
            Modifier.size(if (status.isDownloading()) 18.dp else 23.dp),
            tint = Color(if (dark) 0xFFEDEBE7 else 0xFF111111)
          )
        }
      }
    }
  }
}
