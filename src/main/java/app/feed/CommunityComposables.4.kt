package app.feed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Report flow content for a bottom sheet. All state is hoisted: the caller owns every MutableState
 * and computes detailsRequired, linkValid and canGoNext. This composable only reads that state and
 * writes user input back into it.
 */
object CommunityComposables {
    // Content of the report bottom sheet: a notice while reporting is paused, otherwise
    // the three report steps followed by a confirmation.
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun ColumnScope.ReportSheet(
        pausedMessage: MutableState<String?>,
        actionHandler: CoroutineScope,
        sheet: SheetState,
        onClose: () -> Unit,
        step: MutableState<Int>,
        alreadyReported: MutableState<Boolean>,
        reasons: MutableState<List<ReportReason>>,
        selectedReason: MutableState<ReportReason?>,
        detailsRequired: Boolean,
        details: MutableState<String>,
        linkValid: Boolean,
        link: MutableState<String>,
        hideAfter: MutableState<Boolean>,
        post: Note,
        confirmed: MutableState<Boolean>,
        errorMessage: MutableState<String?>,
        noteText: MutableState<String>,
        canGoNext: Boolean,
        onSend: () -> Unit,
        sendToggle: MutableState<Boolean>,
    ) {
        // navigationBarsPadding and imePadding keep the buttons above the system bar and the
        // keyboard. Without them, the details and link fields at step 2 can sit under the
        // keyboard.
        Column(
            Modifier
                .fillMaxWidth()
                .navigationBarsPadding()
                .imePadding()
                .padding(bottom = 12.dp)
                .testTag("creport-sheet"),
        ) {
            // Drag handle
            Box(
                modifier =
                    Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(top = 10.dp)
                        .size(width = 36.dp, height = 4.dp)
                        .background(getMutedColor2(), RoundedCornerShape(2.dp)),
            )
            // A non-null pausedMessage replaces the whole step flow, whatever the step value is.
            // The !! further down relies on this same check.
            if (pausedMessage.value != null) {
                Column(
                    modifier =
                        StoryComponents.content(Modifier)
                            .padding(top = 14.dp)
                            .testTag("creport-paused"),
                ) {
                    Text(
                        text = "Reporting is paused",
                        modifier = Modifier.semantics { heading() },
                        style = titleTextStyle(),
                    )
                    Spacer(modifier = Modifier.height(10.dp))
                    Text(
                        text = pausedMessage.value!!,
                        style =
                            defaultTextStyle().copy(
                                color = getAccentColor(),
                            ),
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    Text(
                        text = "You can still read, like and comment as usual.",
                        style = subtitleTextStyle(),
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    // The sheet is hidden first, and onClose runs from invokeOnCompletion. The
                    // caller is told only after the hide animation ends, or after the coroutine is
                    // cancelled.
                    StoryComponents.actionButton(
                        label = "OK",
                        onClick = { actionHandler.launch { sheet.hide() }.invokeOnCompletion { onClose() } },
                        modifier =
                            Modifier
                                .fillMaxWidth(),
                    )
                }
            } else {
                val flat = StoryComponents.content(Modifier)
                Column(
                    modifier =
                        flat.padding(
                            top = 14.dp,
                            bottom = 10.dp,
                            start = 0.dp,
                            end = 0.dp,
                        ),
                ) {
                    // Steps 1 to 3 show a counter. Any value of 4 or above is the confirmation
                    // screen, which has no counter.
                    if (readInt(step) < 4) {
                        Text(
                            text = "Step " + readInt(step) + " of 3",
                            style =
                                subtitleTextStyle().copy(
                                    fontWeight = FontWeight.Medium,
                                ),
                        )
                    }
                    Spacer(modifier = Modifier.height(2.dp))
                    // Values other than 1, 2 and 3 fall to the confirmation title. Its wording
                    // depends on alreadyReported.
                    Text(
                        text =
                            when (readInt(step)) {
                                1 -> "Why are you reporting this post?"
                                2 -> "Tell us more"
                                3 -> "Check and send"
                                else -> if (readFlag(alreadyReported)) "Already reported" else "Thanks for telling us"
                            },
                        modifier = Modifier.semantics { heading() },
                        style = titleTextStyle(),
                    )
                    // The privacy note appears on the first step only.
                    if (readInt(step) == 1) {
                        Spacer(modifier = Modifier.height(4.dp))
                        Text(
                            text = "Your report is private. The author is not told who reported the post.",
                            style = subtitleTextStyle(),
                        )
                    }
                }
                StoryComponents.divider(StoryComponents.content(Modifier))
                // weight(1f, fill = false) lets the body take only the height it needs. It shrinks
                // and scrolls once the content is taller than the sheet, so the button row below
                // stays visible. The scroll state is remembered outside the step switch, so one
                // offset is shared by all steps.
                Column(
                    modifier =
                        Modifier
                            .weight(1f, fill = false)
                            .verticalScroll(rememberScrollState()),
                ) {
                    when (readInt(step)) {
                        1 -> {
                            // Selection is compared by id, not by instance. A rebuilt reasons list
                            // keeps the picked row highlighted as long as the ids match.
                            for (reason in reasons.value) {
                                val picked = readValidation(selectedReason)?.id == reason.id
                                // The whole row is the selectable target with the RadioButton
                                // role. The RadioButton itself gets onClick = null, so the row
                                // forms one touch target and one accessibility node instead of
                                // two.
                                Row(
                                    modifier =
                                        Modifier
                                            .fillMaxWidth()
                                            .selectable(
                                                selected = picked,
                                                role = Role.RadioButton,
                                                onClick = { selectedReason.value = reason },
                                            )
                                            .padding(horizontal = 16.dp, vertical = 10.dp)
                                            .testTag("creport-reason-" + reason.id),
                                    verticalAlignment = Alignment.CenterVertically,
                                ) {
                                    RadioButton(
                                        selected = picked,
                                        onClick = null,
                                        colors = RadioButtonDefaults.colors(selectedColor = getSecondaryColor()),
                                    )
                                    Spacer(modifier = Modifier.width(10.dp))
                                    Column(modifier = Modifier.weight(1f)) {
                                        Text(
                                            text = reason.name,
                                            style =
                                                labelTextStyle().copy(
                                                    color = getBackgroundColor(),
                                                    fontWeight = FontWeight.Medium,
                                                ),
                                        )
                                        Text(
                                            text = reason.hint,
                                            style = subtitleTextStyle(),
                                        )
                                    }
                                }
                            }
                        }
                        2 -> {
                            Column(modifier = StoryComponents.content(Modifier).padding(top = 12.dp)) {
                                // This step is reached from step 1's Next button, which is active
                                // only after a reason has been picked. The !! depends on that.
                                val reason = readValidation(selectedReason)!!
                                Text(
                                    text = reason.name,
                                    style =
                                        labelTextStyle().copy(
                                            color = getBackgroundColor(),
                                            fontWeight = FontWeight.SemiBold,
                                        ),
                                )
                                Spacer(modifier = Modifier.height(10.dp))
                                // The "selfharm" reason adds a crisis notice above the details
                                // field.
                                if (reason.id == "selfharm") {
                                    Text(
                                        text =
                                            "If you or someone you know is in danger right now, contact local emergency " +
                                                "services. You don\u2019t have to face this alone: a local crisis line can " +
                                                "talk with you today.",
                                        style =
                                            defaultTextStyle().copy(
                                                color = getAccentColor(),
                                            ),
                                    )
                                    Spacer(modifier = Modifier.height(12.dp))
                                }
                                val detailsLabel =
                                    if (detailsRequired) "What\u2019s wrong? (required)" else "Anything else we should know? (optional)"
                                // No error is shown while the field is empty, so the form doesn't
                                // open in an error state. The length check uses trimmed text: "
                                // abc  " counts as 3 characters and shows the error. The field is
                                // only checked when details are required.
                                val detailsError =
                                    if (detailsRequired &&
                                        details.value.isNotEmpty() &&
                                        details.value.trim().length < 10
                                    ) {
                                        "At least 10 characters"
                                    } else {
                                        null
                                    }
                                Box(modifier = Modifier.testTag("creport-details")) {
                                    // The counter shows the raw, untrimmed length against 1000.
                                    // For example, 12 typed characters show "12/1000". Nothing
                                    // here cuts input at that length.
                                    StoryComponents.labeledTextField(
                                        value = details.value,
                                        onValueChange = { details.value = it },
                                        label = detailsLabel,
                                        singleLine = false,
                                        maxLines = 3,
                                        error = detailsError,
                                        counter = details.value.length.toString() + "/1000",
                                    )
                                }
                                // The link field is offered only for these four reason ids. Its
                                // label differs for "ip". linkValid still gates step 2's Next
                                // button whether or not the field is shown.
                                if (reason.id == "misinfo" ||
                                    reason.id == "ip" ||
                                    reason.id == "impersonation" ||
                                    reason.id == "other"
                                ) {
                                    Spacer(modifier = Modifier.height(8.dp))
                                    Box(modifier = Modifier.testTag("creport-link")) {
                                        StoryComponents.labeledTextField(
                                            value = link.value,
                                            onValueChange = { link.value = it },
                                            label =
                                                if (reason.id == "ip") {
                                                    "Link to your original work (optional)"
                                                } else {
                                                    "Link to a reliable source (optional)"
                                                },
                                            keyboardType = KeyboardType.Uri,
                                            error =
                                                if (!linkValid) {
                                                    "Use a full address starting with https://"
                                                } else {
                                                    null
                                                },
                                        )
                                    }
                                }
                                Spacer(modifier = Modifier.height(6.dp))
                                showCheckableItem(
                                    label = "Don\u2019t show me this post again",
                                    checked = readFlag(hideAfter),
                                    tag = "creport-hide",
                                    onChange = { hideAfter.value = it },
                                )
                            }
                        }
                        3 -> {
                            Column(modifier = StoryComponents.content(Modifier).padding(top = 12.dp)) {
                                // Same precondition as step 2: a reason must already be selected.
                                val r = readValidation(selectedReason)!!
                                // The quoted post is cut to 120 characters, and the ellipsis is
                                // added only when text was cut. A 150-character post shows its
                                // first 120 characters followed by "…". A post of exactly 120
                                // characters shows in full with no ellipsis.
                                drawSourceLabel(
                                    "Post",
                                    post.authorName +
                                        ": \u201c" +
                                        post.text.take(120) +
                                        (if (post.text.length > 120) "\u2026" else "") +
                                        "\u201d",
                                )
                                drawSourceLabel("Reason", r.name)
                                // Blank details and blank links are left out of the summary.
                                // Values that are shown are trimmed.
                                if (readString(details).isNotBlank()) {
                                    drawSourceLabel("Details", readString(details).trim())
                                }
                                if (link.value.isNotBlank()) {
                                    drawSourceLabel("Link", link.value.trim())
                                }
                                drawSourceLabel(
                                    "Your feed",
                                    if (readFlag(hideAfter)) {
                                        "The post will be hidden for you"
                                    } else {
                                        "The post stays in your feed"
                                    },
                                )
                                Spacer(modifier = Modifier.height(6.dp))
                                Text(
                                    text =
                                        "An administrator reviews every report against the Community rules. " +
                                            "False or abusive reports can limit your ability to report.",
                                    style = subtitleTextStyle(),
                                )
                                Spacer(modifier = Modifier.height(6.dp))
                                showCheckableItem(
                                    label = "I confirm this report is accurate and made in good faith",
                                    checked = confirmed.value,
                                    tag = "creport-confirm",
                                    onChange = { confirmed.value = it },
                                )
                                // The value is copied to a local so the null check smart-casts. A
                                // MutableState's value is a property and can't be smart-cast
                                // directly.
                                val error = errorMessage.value
                                if (error != null) {
                                    Spacer(modifier = Modifier.height(6.dp))
                                    Text(
                                        text = error,
                                        style =
                                            subtitleTextStyle().copy(
                                                color = getSecondaryColor(),
                                            ),
                                    )
                                }
                            }
                        }
                        else -> {
                            Column(modifier = StoryComponents.content(Modifier).padding(top = 14.dp)) {
                                // A duplicate report shows only this notice. The urgency and hide
                                // lines below are skipped.
                                if (alreadyReported.value) {
                                    Text(
                                        text =
                                            "You have already reported this post. We\u2019ll let you know when it has been " +
                                                "reviewed.",
                                        style =
                                            defaultTextStyle().copy(
                                                color = getAccentColor(),
                                            ),
                                    )
                                } else {
                                    // noteText is inserted with a leading space only when it isn't
                                    // blank. "about spam" gives "We've received your report about
                                    // spam. An administrator…". A blank note gives "We've received
                                    // your report. An administrator…".
                                    Text(
                                        text =
                                            "We\u2019ve received your report" +
                                                (
                                                    if (noteText.value.isBlank()) {
                                                        ""
                                                    } else {
                                                        " " + noteText.value
                                                    }
                                                ) +
                                                ". An administrator will review it, usually within 24 hours, and we\u2019ll " +
                                                "send you a notice with the outcome.",
                                        style =
                                            defaultTextStyle().copy(
                                                color = getAccentColor(),
                                            ),
                                    )
                                    // Comparing with true covers both a missing selection and a
                                    // reason that isn't urgent.
                                    if ((readValidation(selectedReason)?.urgent) == true) {
                                        Spacer(modifier = Modifier.height(8.dp))
                                        Text(
                                            text = "Reports like this one go to the front of the queue.",
                                            style = subtitleTextStyle(),
                                        )
                                    }
                                    if (readFlag(hideAfter)) {
                                        Spacer(modifier = Modifier.height(8.dp))
                                        Text(
                                            text = "You won\u2019t see this post again.",
                                            style = subtitleTextStyle(),
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
                // The button row sits outside the scrolling column, so the actions stay on screen
                // however long the body gets.
                Row(
                    modifier = StoryComponents.content(Modifier).padding(top = 12.dp),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                ) {
                    when (readInt(step)) {
                        1 -> {
                            StoryComponents.actionButton(
                                label = "Cancel",
                                onClick = { actionHandler.launch { sheet.hide() }.invokeOnCompletion { onClose() } },
                                modifier = Modifier.weight(1f),
                                secondary = true,
                            )
                            // Next stays inactive until a reason is picked. Step 2 depends on
                            // this.
                            StoryComponents.actionButton(
                                label = "Next",
                                onClick = { step.value = 2 },
                                modifier = Modifier.weight(1f).testTag("creport-next"),
                                active = readValidation(selectedReason) != null,
                            )
                        }
                        2 -> {
                            StoryComponents.actionButton(
                                label = "Back",
                                onClick = { step.value = 1 },
                                modifier = Modifier.weight(1f),
                                secondary = true,
                            )
                            // Both conditions come from the caller. The details rules and link
                            // validity are not rechecked here.
                            StoryComponents.actionButton(
                                label = "Next",
                                onClick = { step.value = 3 },
                                modifier = Modifier.weight(1f).testTag("creport-next"),
                                active = canGoNext && linkValid,
                            )
                        }
                        3 -> {
                            StoryComponents.actionButton(
                                label = "Back",
                                onClick = { step.value = 2 },
                                modifier = Modifier.weight(1f),
                                secondary = true,
                            )
                            // This button only calls onSend. Moving to the confirmation step,
                            // setting errorMessage and flipping sendToggle are left to the caller.
                            // The button is inactive until the good-faith box is ticked. While
                            // sendToggle is set, it shows as loading.
                            StoryComponents.actionButton(
                                label = "Send report",
                                onClick = { onSend() },
                                modifier = Modifier.weight(1f).testTag("creport-send"),
                                active = confirmed.value,
                                loading = readToggle(sendToggle),
                            )
                        }
                        else ->
                            StoryComponents.actionButton(
                                label = "Done",
                                onClick = { actionHandler.launch { sheet.hide() }.invokeOnCompletion { onClose() } },
                                modifier = Modifier.weight(1f).testTag("creport-done"),
                            )
                    }
                }
            }
        }
    }
}
