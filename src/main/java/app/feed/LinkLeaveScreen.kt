/*
 * Builds two pieces of composable content for the feed: the send button of the community form and
 * the dialog shown before leaving for an outside link. Each function returns a @Composable lambda
 * instead of composing directly, so the caller decides where it is placed. The dialog only renders
 * state the caller owns: the check result, the stay flag, a progress animatable, the pause flag
 * and the seconds counter. The countdown, the animation and the click handlers are all driven from
 * outside. The button hands its click to SubmitFormClick.
 */
package app.feed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.news.CommunityPost
import app.news.str
import org.json.JSONObject

// Submit button of the community form: enabled once the text has at least 10 characters.
internal fun submitFormButton(
    sheet: g6.i_2,
    nav: AppNavigator,
    form: CommunityForm,
    scope: na.c_2,
    text: MutableState<String>,
    sending: MutableState<Boolean>,
    errorText: MutableState<String?>,
    onSent: (CommunityPost) -> Unit,
    editing: Boolean
): @Composable () -> Unit = {
    val enabled = text.value.length >= 10
    val onClick = remember(editing, scope, nav, sheet, form, onSent) {
        // The state holders are not remember keys. The same holder objects are passed on every
        // recomposition, so a change in their values keeps the existing handler. Any change to
        // editing, scope, nav, sheet, form or onSent builds a new handler.
        SubmitFormClick(sheet, nav, form, scope, sending, text, errorText, onSent, editing)
    }
    Button(onClick = onClick, enabled = enabled) {
        Text("Send")
    }
}

// Leave dialog: a blocked link only offers the way back; any other link opens after a countdown
// that the reader can pause. While the check is running, no button is shown.
internal fun linkLeaveDialog(
    state: JSONObject?,
    stay: Boolean,
    progress: Animatable<Float, AnimationVector1D>,
    onBack: () -> Unit,
    onContinue: () -> Unit,
    url: String,
    fullUrl: String,
    openExternal: MutableState<Boolean>,
    secondsLeft: MutableIntState
): @Composable () -> Unit = {
    Column(
        Modifier
            .padding(horizontal = 20.dp)
            .fillMaxWidth()
            .widthIn(max = 520.dp)
            .background(dialogBackground, RoundedCornerShape(8.dp))
            .clip(RoundedCornerShape(8.dp))
            .testTag("leave-dialog")
    ) {
        // Padding sits on this inner column, while background, clip and test tag sit on the outer
        // one. That lets the countdown bar at the bottom run edge to edge, with no inset.
        Column(Modifier.padding(start = 22.dp, top = 24.dp, end = 22.dp, bottom = 18.dp)) {
            // The stay flag swaps the badge's look: a solid accent circle with a white icon for a
            // blocked link, or a soft accent circle with an accent-tinted icon otherwise.
            Box(
                Modifier.size(42.dp).background(if (stay) accent else accentSoft, CircleShape),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    if (stay) blockedIcon else leaveIcon,
                    null,
                    Modifier.size(21.dp),
                    tint = if (stay) Color.White else accent
                )
            }
            Spacer(Modifier.height(16.dp))
            Text(
                if (stay) "We stopped this link" else "You’re leaving Kestrel Daily",
                style = titleStyle.copy(fontSize = 23.sp, lineHeight = 27.sp)
            )
            Spacer(Modifier.height(6.dp))
            Text(
                if (stay) "It goes to a confirmed phishing or scam site that imitates real services to steal passwords, card details or money. Kestrel Daily won’t open it."
                else "This link goes to another website. Kestrel Daily doesn’t run or check it, so look at the address before you sign in or pay there.",
                style = bodyStyle.copy(fontSize = 15.sp, lineHeight = 22.sp)
            )
            Spacer(Modifier.height(16.dp))
            Column(
                Modifier
                    .fillMaxWidth()
                    .background(fieldBackground, RoundedCornerShape(6.dp))
                    .padding(horizontal = 14.dp, vertical = 12.dp)
            ) {
                // A blocked link shows its short address in the danger color and struck through.
                // Any other link shows it in the link color, followed by fullUrl, which is capped
                // at two lines with an ellipsis.
                Text(
                    url,
                    style = urlStyle.copy(
                        color = if (stay) dangerColor else linkColor,
                        fontSize = 18.sp,
                        textDecoration = if (stay) TextDecoration.LineThrough else null
                    )
                )
                if (!stay) {
                    Spacer(Modifier.height(3.dp))
                    Text(
                        fullUrl,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = captionStyle.copy(fontSize = 12.5.sp)
                    )
                }
            }
            if (stay) {
                Spacer(Modifier.height(12.dp))
                // Only the exact value "editors" selects the editors' wording. Any other value, a
                // missing key or a null state selects the phishing-list wording.
                val source = state?.str("source")
                Text(
                    (if (source == "editors") "Blocked by the Kestrel Daily editors. " else "Confirmed by Phishing.Database, an open list of active phishing sites. ") +
                        "If you typed a password or card number on a page like it, change the password and call your bank.",
                    style = footnoteStyle
                )
            }
            Spacer(Modifier.height(20.dp))
            // The null-state branch is tested first, so while the check is pending no button
            // appears, even if stay is already true. Once state is set, stay chooses between the
            // single back button and the continue/stay pair.
            if (state == null) {
                Text("Checking the link…", style = footnoteStyle)
            } else if (stay) {
                ScreenButton("Back to Kestrel Daily", onBack, Modifier.fillMaxWidth(), filled = true)
            } else {
                // The button shows the remaining seconds only while counting. For example, with
                // secondsLeft at 5 it reads "Continue (5)", and after Pause it reads just
                // "Continue". Both branches call the same onContinue.
                ScreenButton(
                    if (openExternal.value) "Continue" else "Continue (${secondsLeft.intValue})",
                    onContinue,
                    Modifier.fillMaxWidth(),
                    filled = true
                )
                Spacer(Modifier.height(10.dp))
                ScreenButton("Stay on Kestrel Daily", onBack, Modifier.fillMaxWidth(), supporting = true)
                Spacer(Modifier.height(12.dp))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        if (openExternal.value) "Paused. Continue when you’re ready."
                        else "Opens by itself in ${secondsLeft.intValue} s.",
                        style = captionStyle.copy(fontSize = 13.sp)
                    )
                    // The Pause link exists only while counting. Tapping it sets openExternal to
                    // true, which drops the count from the button, swaps the caption and hides the
                    // progress bar. Nothing in this dialog sets it back to false.
                    if (!openExternal.value) {
                        Text(
                            "Pause",
                            Modifier
                                .clickable { openExternal.value = true }
                                .padding(horizontal = 6.dp, vertical = 4.dp),
                            style = captionStyle.copy(
                                color = linkColor,
                                fontSize = 13.sp,
                                fontWeight = FontWeight.Medium,
                                textDecoration = TextDecoration.Underline
                            )
                        )
                    }
                }
            }
        }
        // Countdown bar while the link is about to open.
        if (state != null && !stay && !openExternal.value) {
            // progress.value is used as a width fraction, so it is expected to lie between 0 and
            // 1. For example, 0.4 fills 40% of the dialog width. The bar is drawn only once the
            // check is done, the link is not blocked and the countdown is running.
            Box(Modifier.fillMaxWidth(progress.value).height(3.dp).background(accent))
        }
    }
}
