/*
 * Renders either the error-report form or the confirmation that replaces it, chosen by sentState.
 * All form values live in MutableState objects supplied by the caller, so they outlive
 * recomposition of this content. Those same objects are handed to AppNavigator.sendErrorReport.
 * This class only reads them and writes field edits back. The story's title, kicker and sub come
 * from the Story argument, while the id sent with the report comes from the constructor.
 */
package app.feed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.news.Story

// Form for reporting an error in a story. Once the report is sent,
// a thank-you message with buttons to go on replaces the form.
class ReportErrorContent(
    private val storyId: Int,
    private val viewModel: AppNavigator,
    private val sentState: MutableState<Boolean>,
    private val problemText: MutableState<String>,
    private val wrongWordsText: MutableState<String>,
    private val linkText: MutableState<String>,
    private val sendEnabled: MutableState<Boolean>,
) {
    /**
     * As an operator, an instance can be called like a composable function with the story to show.
     */
    @Composable
    operator fun invoke(story: Story) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .readableWidth()
                .padding(bottom = 30.dp)
                .testTag("report-error"),
        ) {
            // When sentState turns true, the whole column switches to the confirmation content on
            // the next recomposition.
            if (sentState.value) {
                titledMessage(
                    title = "Thanks for telling us.",
                    message = "Our editors will check it. You can follow what " +
                        "happens in Account › Error reports, and we’ll " +
                        "let you know when there’s news.",
                )
                Spacer(modifier = Modifier.height(16.dp))
                actionButton(
                    label = "See your error reports",
                    onClick = { viewModel.openErrorReports() },
                    modifier = Modifier.fillMaxWidth(1f),
                )
                Spacer(modifier = Modifier.height(8.dp))
                actionButton(
                    label = "Back to the story",
                    onClick = { viewModel.refreshContent() },
                    modifier = Modifier.fillMaxWidth(1f),
                    secondary = true,
                )
            } else {
                titledMessage(title = "What’s wrong in this story?")
                storyMeta(kicker = story.kicker, sub = story.sub)
                Spacer(modifier = Modifier.height(6.dp))
                Text(
                    text = story.title,
                    style = Fonts.headline(),
                )
                Spacer(modifier = Modifier.height(16.dp))
                // The description field grows to at most three lines; the remaining fields use
                // labeledTextField's own line settings except where set here.
                labeledTextField(
                    value = problemText.value,
                    onValueChange = { problemText.value = it },
                    label = "What’s wrong?",
                    singleLine = false,
                    maxLines = 3,
                    placeholder = "A sentence or two is enough.",
                )
                Spacer(modifier = Modifier.height(8.dp))
                labeledTextField(
                    value = wrongWordsText.value,
                    onValueChange = { wrongWordsText.value = it },
                    label = "The words that are wrong (optional)",
                    singleLine = false,
                )
                Spacer(modifier = Modifier.height(8.dp))
                // The Uri keyboard type offers keys suited to typing a web address.
                labeledTextField(
                    value = linkText.value,
                    onValueChange = { linkText.value = it },
                    label = "A link that shows it (optional)",
                    keyboardType = KeyboardType.Uri,
                )
                Spacer(modifier = Modifier.height(16.dp))
                // sendEnabled drives the button's loading indicator, not whether it can be
                // pressed.
                val sending = sendEnabled.value
                // A report needs at least ten characters of description.
                val canSend = problemText.value.trim().length >= 10
                // Whether the button can be pressed depends only on canSend. For example, "  typo
                // " trims to 4 characters and leaves it disabled, while "Wrong date" is exactly 10
                // and enables it. The state objects themselves, not their values, are passed, so
                // sendErrorReport can read the fields and change sendEnabled and sentState.
                actionButton(
                    label = "Send report",
                    onClick = {
                        viewModel.sendErrorReport(
                            storyId,
                            sendEnabled,
                            problemText,
                            wrongWordsText,
                            linkText,
                            sentState,
                        )
                    },
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .testTag("report-send"),
                    enabled = canSend,
                    loading = sending,
                )
                Spacer(modifier = Modifier.height(12.dp))
                Text(
                    text = "Corrections are published at the end of the story. " +
                        "We don’t publish your name.",
                    style = Fonts.caption(),
                )
            }
        }
    }
}
