/*
 * Renders the contact screen: a message form with name, email, topic chips, an optional link and a
 * message, followed by a page loaded under the key "page-contact" and shown as HTML. Field values
 * and the sent flag are kept with rememberSaveable, while the busy flag, validation errors and
 * submit error live only in memory. Pressing send checks every field at once and collects the
 * failing field keys in a set. Each key drives its field's error text and is removed when that
 * field is edited. When the set is empty, a coroutine calls sendContactMessage and then either
 * switches to the thank-you notice or shows the failure above the button.
 */
package app.feed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.news.SessionStore
import app.news.objectOf
import app.news.parseFonts
import app.news.stringOf
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Chips on the form appear in this order, and the chosen label string itself becomes the topic
 * passed to sendContactMessage.
 */
val topics: List<String> = listOf(
    "A question about my subscription", "Feedback on a story",
    "Report an error", "Advertising", "Press", "Something else")

// "dark" and "light" force the theme, anything else follows the system setting
fun isDarkTheme(): Boolean = when (ThemeSettings.mode.value) {
    "dark" -> true
    "light" -> false
    else -> ThemeSettings.systemDark.value
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ContactContent() {
    val navigator = LocalNewsViewModel.current
    val signedIn by SessionStore.signedIn.collectAsState()
    // Captured once at first composition and saved across recreation, so the time passed with the
    // message is when the screen was opened, not when send was pressed.
    val openedAt = rememberSaveable { System.currentTimeMillis() }
    var name by rememberSaveable { mutableStateOf("") }
    var email by rememberSaveable { mutableStateOf("") }
    var topic by rememberSaveable { mutableStateOf("") }
    var url by rememberSaveable { mutableStateOf("") }
    var message by rememberSaveable { mutableStateOf("") }
    var sent by rememberSaveable { mutableStateOf(false) }
    // Unlike the field values, the busy flag and both error states are not saveable, so they reset
    // to idle with no errors if the screen is recreated.
    var submitting by remember { mutableStateOf(false) }
    var errors by remember { mutableStateOf(emptySet<String>()) }
    var submitError by remember { mutableStateOf<String?>(null) }
    val scope = rememberCoroutineScope()
    // Loaded independently of the form; its state is read below the divider, and nothing is drawn
    // there until it is Loaded.
    val page = rememberLoad("page-contact") { loadContactPage() }

    // prefill the sender from the signed-in account
    LaunchedEffect(signedIn) {
        // Reruns whenever signedIn changes and fills only fields that are still empty, so text the
        // user already typed is never overwritten; null account values become empty strings.
        if (signedIn) {
            if (name.isEmpty()) name = SessionStore.displayName.orEmpty()
            if (email.isEmpty()) email = SessionStore.email.orEmpty()
        }
    }

    Column(Modifier.fillMaxSize()) {
        BrandHeader("Contact us")
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
            Column(Modifier.screenPadding().padding(bottom = 8.dp)) {
                PageTitle("Contact us")
                Spacer(Modifier.height(10.dp))
                if (sent) {
                    Notice("Thanks, we have your message. It has gone to the right team, and you will hear back within two business days.")
                    Spacer(Modifier.height(12.dp))
                    // Name and email are kept for the next message, while topic, link, message and
                    // errors are cleared.
                    ActionButton(
                        "Send another message",
                        onClick = {
                            sent = false
                            topic = ""
                            url = ""
                            message = ""
                            errors = emptySet()
                        },
                        modifier = Modifier.fillMaxWidth(1.0f),
                        outlined = true
                    )
                } else {
                    // Each field's change handler drops only its own key from errors, so its
                    // message disappears as soon as the user edits that field while other errors
                    // stay.
                    FormField(
                        name,
                        onValueChange = {
                            name = it
                            errors = errors - "name"
                        },
                        label = "Name",
                        error = if (errors.contains("name")) "Please enter your name." else null
                    )
                    Spacer(Modifier.height(8.dp))
                    FormField(
                        email,
                        onValueChange = {
                            email = it
                            errors = errors - "email"
                        },
                        label = "Email",
                        keyboardType = KeyboardType.Email,
                        error = if (errors.contains("email")) "Please enter a valid email address." else null
                    )
                    Spacer(Modifier.height(14.dp))
                    // While the topic error is set, the Topic label uses the same colour pair as
                    // the topic error caption; otherwise it uses the normal text colour for the
                    // theme.
                    val topicColor = if (errors.contains("topic")) {
                        if (isDarkTheme()) Color(0xFFF2453A) else Color(0xFFDE0000)
                    } else {
                        Color(if (isDarkTheme()) 0xFFEDEBE7 else 0xFF111111)
                    }
                    Text("Topic", style = labelStyle().copy(color = topicColor))
                    Spacer(Modifier.height(8.dp))
                    FlowRow(
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        topics.forEach { option ->
                            TopicChip(option, selected = topic == option) {
                                topic = option
                                errors = errors - "topic"
                            }
                        }
                    }
                    if (errors.contains("topic")) {
                        Text(
                            "Please choose a topic.",
                            Modifier.padding(top = 6.dp),
                            style = captionStyle().copy(
                                color = if (isDarkTheme()) Color(0xFFF2453A) else Color(0xFFDE0000)
                            )
                        )
                    }
                    Spacer(Modifier.height(14.dp))
                    FormField(
                        url,
                        onValueChange = {
                            url = it
                            errors = errors - "url"
                        },
                        label = "Link to the article (optional)",
                        keyboardType = KeyboardType.Uri,
                        error = if (errors.contains("url")) "Paste the full link, starting with https://" else null
                    )
                    Spacer(Modifier.height(8.dp))
                    // The counter appears only past 4500 characters and only while no message
                    // error shows; at 4600 characters it reads "400 characters left", and it goes
                    // negative beyond 5000, where submit flags the message.
                    FormField(
                        message,
                        onValueChange = {
                            message = it
                            errors = errors - "message"
                        },
                        label = "Message",
                        singleLine = false,
                        error = if (errors.contains("message")) "Please write a message." else null,
                        minLines = 5,
                        supportingText = if (!errors.contains("message") && message.length > 4500)
                            "${5000 - message.length} characters left" else null
                    )
                    // Set only by a failed send, and cleared at the start of the next submit that
                    // passes validation.
                    submitError?.let {
                        Spacer(Modifier.height(8.dp))
                        Notice(it, errorTextColor(), errorBackground())
                    }
                    Spacer(Modifier.height(14.dp))
                    ActionButton(
                        "Send message",
                        onClick = {
                            val found = buildSet {
                                if (name.isBlank()) add("name")
                                if (!email.contains('@')) add("email")
                                if (topic.isEmpty()) add("topic")
                                if (url.isNotBlank() && !url.startsWith("https://")) add("url")
                                if (message.isBlank() || message.length > 5000) add("message")
                            }
                            errors = found
                            if (found.isEmpty()) {
                                // Nothing is sent while any key is in the set.
                                submitError = null
                                submitting = true
                                scope.launch {
                                    try {
                                        // The screen switches to the thank-you notice only if this
                                        // call returns without throwing.
                                        sendContactMessage(name, email, topic, url, message, openedAt)
                                        sent = true
                                    } catch (e: Exception) {
                                        // The exception's own message is shown as is; the fallback
                                        // text is used only when it has none.
                                        submitError = e.message ?: "Your message could not be sent. Please try again."
                                    }
                                    // Reached after both success and failure, so the button leaves
                                    // its loading state either way.
                                    submitting = false
                                }
                            }
                        },
                        modifier = Modifier.fillMaxWidth(1.0f),
                        loading = submitting
                    )
                    Spacer(Modifier.height(10.dp))
                    Text("We use your details only to reply.", style = captionStyle())
                    Text(
                        "Read our Privacy Policy",
                        Modifier.clickable { navigator.openPrivacyPolicy() }.padding(vertical = 6.dp),
                        style = captionStyle().copy(
                            color = if (isDarkTheme()) Color(0xFFF2453A) else Color(0xFFDE0000)
                        )
                    )
                }
                Spacer(Modifier.height(18.dp))
                SectionDivider()
            }
            val state = page.state
            // Any state other than Loaded, or Loaded with null data, leaves the area below the
            // divider empty.
            val data = if (state is Loaded) state.data as JSONObject? else null
            if (data != null) {
                val html = stringOf(data, "html")
                val cssArray = data.optJSONArray("css")
                // A missing css array gives an empty list; each entry that is present is read with
                // optString.
                val css = if (cssArray != null) {
                    (0 until cssArray.length()).map { cssArray.optString(it) }
                } else {
                    emptyList()
                }
                // Besides the page's own css, the extra rules show .ip-split.ip-contact as a block
                // and add a top margin to .ip-side. The script removes every direct child div of
                // .ip-contact that contains an .f element. Text scale follows navigator.textScale,
                // and link taps are handed to navigator.openLink.
                HtmlView(
                    html,
                    css,
                    navigator.textScale,
                    Modifier.fillMaxWidth(1.0f),
                    ".ip-split.ip-contact{display:block!important}.ip-side{margin-top:6px}",
                    "document.querySelectorAll('.ip-contact>div').forEach(function(d){if(d.querySelector('.f'))d.remove()});",
                    parseFonts(objectOf(data, "fonts")),
                    onLinkClick = { navigator.openLink(it) }
                )
            }
            Spacer(Modifier.height(30.dp))
        }
    }
}
