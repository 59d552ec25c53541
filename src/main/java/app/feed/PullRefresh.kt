/*
 * Draws a pull-to-refresh band. Its height follows the pull distance, and it stays at full height
 * while a refresh runs and while a refresh result is shown. The caller passes the pull state, the
 * refreshing flag and the latest result. The band keeps its own copy of that result and, from
 * these, shows an arrow, a spinner or a message. It also gives haptic feedback when the pull
 * passes the threshold. The route set for the top-level tabs and the easing curve shared by both
 * animations are also defined here.
 */
package app.feed

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import app.news.NetworkMonitor
import java.time.LocalTime
import java.time.format.DateTimeFormatter

/**
 * The pull band: stretches as the user pulls, turns into a spinner while the
 * refresh runs, then reports the outcome in words.
 */
@Composable
fun pullBand(
    state: PullToRefreshState,
    refreshing: Boolean,
    onRefresh: RefreshResult?,
    t: Long,
    modifier: Modifier = Modifier,
) {
    val haptics = LocalHapticFeedback.current
    val online = NetworkMonitor.onlineStateFlow.collectAsState()
    // A fraction of 1 means the pull has reached the refresh threshold, and values above 1.3 are
    // capped.
    val pull = state.distanceFraction.coerceIn(0f, 1.3f)
    var result by remember { mutableStateOf<RefreshResult?>(null) }
    // The local copy changes only when the passed result changes, and it keeps the band open until
    // it becomes null again.
    LaunchedEffect(onRefresh) {
        result = onRefresh
    }
    // Armed means the user is past the threshold, no refresh is running and no result is on
    // screen.
    val armed = pull >= 1f && !refreshing && result == null
    LaunchedEffect(armed) {
        // The effect restarts each time armed flips, but it vibrates only on the flip to true.
        if (armed) haptics.performHapticFeedback(HapticFeedbackType.LongPress)
    }
    val settled = !refreshing && result == null
    val maxBand = 44f
    // The band animates to 0 dp once idle with no result, and otherwise to the full 44 dp.
    val targetH = if (settled) 0f else maxBand
    val bandH by animateDpAsState(
        targetValue = targetH.dp,
        animationSpec = tween(220, easing = pullEasing),
        label = "pull-band-h",
    )
    // While idle, the height follows the finger. A pull of 0.5 gives 22 dp, and a pull of 1.3 is
    // capped at 1.1, which gives 48.4 dp. Taking the larger of this and the animated height keeps
    // a collapse from being cut short.
    val h = if (settled && pull > 0f) {
        maxOf(bandH, (pull.coerceAtMost(1.1f) * maxBand).dp).value
    } else bandH.value
    // Nothing is drawn once the band is under half a dp tall.
    if (h <= 0.5f) return

    val arrow by animateFloatAsState(
        targetValue = if (armed) 180f else 0f,
        animationSpec = tween(160, easing = pullEasing),
        label = "pull-icon",
    )
    // Recomputed only when the result changes, so the time shown is when the result arrived.
    val stamp = remember(result) {
        LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm"))
    }
    val r = result
    // A result takes priority over the refreshing and armed states. A failure message depends on
    // whether the network monitor reports being online.
    val label = when {
        r?.success == true -> "Updated at $stamp"
        r != null -> if (online.value) "Couldn’t update. Try again in a moment."
                     else "You’re offline. The saved front page stays."
        refreshing -> "Updating"
        armed -> "Release to refresh"
        else -> "Pull to refresh"
    }
    val accent = accentColor()
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(h.dp)
            .clipToBounds()
            .background(cardColor(), RectangleShape)
            .testTag("pull-band"),
        contentAlignment = Alignment.Center,
    ) {
        // The content keeps the full band height and is pinned to the top, so as the box shrinks
        // it is clipped rather than squashed.
        Column(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .fillMaxWidth()
                .height(maxBand.dp)
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            if (refreshing) {
                CircularProgressIndicator(
                    modifier = Modifier.size(14.dp).testTag("pull-spinner"),
                    color = accent,
                    strokeWidth = 1.6.dp,
                    trackColor = Color.Transparent,
                )
            } else if (result == null) {
                Canvas(
                    modifier = Modifier
                        .size(12.dp)
                        .graphicsLayer { rotationZ = arrow },
                ) {
                    // Downward arrow; the layer rotates it once the pull is armed.
                    val mid = size.width / 2f
                    drawLine(accent, Offset(mid, 0f), Offset(mid, size.height))
                    // The two shorter strokes meet the shaft's lower end at 45 degrees, forming
                    // the arrowhead.
                    drawLine(accent, Offset(0f, size.height - mid), Offset(mid, size.height))
                    drawLine(accent, Offset(size.width, size.height - mid), Offset(mid, size.height))
                }
            }
            // The gap separates the arrow or spinner from the label. It is left out once only the
            // result text is shown.
            if (result == null) Spacer(Modifier.size(8.dp))
            Text(
                text = label,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = subtitleTextStyle().copy(
                    color = if (r != null && !r.success) mutedColor() else accent,
                    fontWeight = FontWeight.Medium,
                ),
            )
        }
        // The divider takes the caller's modifier and sits at the bottom edge.
        StoryComponents.Divider(modifier.align(Alignment.BottomCenter))
    }
}

/** True for the five top-level tabs. */
fun NavBackStackEntry.isTopLevel(): Boolean =
    destination.route in topLevelTabs

@Composable
fun rememberRefreshView(): HapticEngine {
    val view = LocalView.current
    // A new engine is built only when the host view changes.
    return remember(view) { HapticEngine(view) }
}

/**
 * Routes must match these names exactly for isTopLevel to return true.
 */
val topLevelTabs = setOf("home", "sections", "latest", "saved", "account")
val pullEasing = CubicBezierEasing(0.2f, 0.75f, 0.2f, 1f)
