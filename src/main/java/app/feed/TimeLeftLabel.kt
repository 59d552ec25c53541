/*
 * Builds the reading-time pill as content for an AnimatedVisibility, so the caller controls when
 * it shows. A value of 1 or less, including 0, reads "Less than a minute left"; for example, 5
 * minutes with sections reads "5 min left · Sections". The tap only sets the caller's showSections
 * flag to true and never clears it.
 */
package app.feed

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Time left: a quiet pill with a muted background. When the story has sections, tapping shows them.
internal fun timeLeftLabel(
    minutes: Int,
    sectionsAvailable: Boolean,
    showSections: MutableState<Boolean>
): @Composable AnimatedVisibilityScope.() -> Unit = {
    val label = (if (minutes <= 1) "Less than a minute left" else "$minutes min left") +
        if (sectionsAvailable) " · Sections" else ""
    val style = captionStyle.copy(color = mutedColor, fontSize = 12.sp, fontWeight = FontWeight.Medium)
    var pill: Modifier = Modifier
        .clip(RoundedCornerShape(12.dp))
        .background(pillBackground)
        .border(1.dp, hairlineColor, RoundedCornerShape(12.dp))
    if (sectionsAvailable) {
        // clickable comes after clip, background and border, so its ripple stays inside the
        // rounded shape. It also comes before padding, so the whole pill, padding included,
        // accepts the tap.
        pill = pill.clickable(onClickLabel = "Show the story’s sections") { showSections.value = true }
    }
    Text(
        label,
        pill.padding(horizontal = 10.dp, vertical = 5.dp).testTag("time-left"),
        style = style
    )
}
