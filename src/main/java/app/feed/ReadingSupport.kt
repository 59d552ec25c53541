// Small pieces of the reading screens (article body, error reports, collections), written from their callers in StoryScreens.
package app.feed

import android.annotation.SuppressLint
import android.webkit.WebView
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import app.news.ApiClient
import kotlinx.coroutines.launch
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.news.AppData
import app.news.SiteFonts
import java.time.Duration
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import org.json.JSONObject

/** "5 min ago", "3 h ago", "2 d ago", then the date; an unreadable time gives "". */
object RelativeTime {
    @JvmStatic
    fun format(iso: String): String {
        val time = try { OffsetDateTime.parse(iso) } catch (e: Exception) { return "" }
        val ago = Duration.between(time, OffsetDateTime.now())
        return when {
            ago.toMinutes() < 1 -> "just now"
            ago.toMinutes() < 60 -> "${ago.toMinutes()} min ago"
            ago.toHours() < 24 -> "${ago.toHours()} h ago"
            ago.toDays() < 7 -> "${ago.toDays()} d ago"
            else -> time.format(DateTimeFormatter.ofPattern("d MMM yyyy"))
        }
    }
}

/** StoryScreens reads it as AppData.relativeTime. */
fun AppData.relativeTime(iso: String): String = RelativeTime.format(iso)

/** Opens the story an error report is about. */
fun AppNavigator.openReport(report: JSONObject) = openStory(report.optInt("post_id"))

fun AppNavigator.showTopics() = navigateTo("topics")

/** The reader's article body: the story HTML in a WebView, styled by the story's stylesheets and fonts. */
object ReaderTextStyle {
    @SuppressLint("SetJavaScriptEnabled")
    @Composable
    fun renderArticle(
        html: String,
        css: List<String>,
        textScale: Float,
        modifier: Modifier,
        script: String,
        fonts: SiteFonts,
        onLinkClick: (String) -> Unit,
        webView: MutableState<WebView?> = remember { mutableStateOf(null) },
        revealTops: MutableState<Any?> = remember { mutableStateOf(emptyList<Float>()) },
    ) {
        val dark = isDarkTheme()
        val links = (css + fonts.links).joinToString("") { "<link rel=\"stylesheet\" href=\"$it\">" }
        // The reader's text size scales the page's root font size; the script runs once the page has loaded.
        val page = "<!doctype html><html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">" +
            links + "<style>" + fonts.css + "html{font-size:" + Math.round(textScale * 100) + "%}</style></head><body" +
            (if (dark) " class=\"dark\"" else "") + ">" + html + "<script>" + script + "</script></body></html>"
        val onNavigate = remember { mutableStateOf<(String) -> Unit>(onLinkClick) }
        onNavigate.value = onLinkClick
        // The first commit's WebViewFactory: the settings, the link client and the page's bridge ("RoaxApp": a tapped
        // picture, the tops of the elements to reveal, a live story's news); the bridge's other reports land in [bridged].
        val navigator = LocalNewsViewModel.current
        val bridged = remember { List(6) { mutableStateOf<Any?>(null) } }
        val pageHeight = remember { androidx.compose.runtime.mutableFloatStateOf(0f) }
        val onReveal = remember { mutableStateOf<Any?>({ tops: List<Float> -> revealTops.value = tops }) }
        @Suppress("UNCHECKED_CAST")
        AndroidView(
            factory = WebViewFactory(dark, PaperTheme.isPaperTheme(), {}, webView, pageHeight, navigator, emptyList(), bridged[0], bridged[1], bridged[2],
                bridged[3], onReveal, bridged[4], bridged[5], onNavigate as MutableState<Any?>),
            modifier = modifier,
            update = HtmlWebViewUpdater(page, dark, PaperTheme.isPaperTheme()),   // the story background (PaperTheme's tone)
        )
    }
}

/** The error reports of StoryScreens' list: each object is a report (tap opens it); anything else is shown as text. */
fun LazyListScope.errorReportItems(list: List<*>, navigator: AppNavigator) {
    items(list.size) { i ->
        val item = list[i]
        if (item is JSONObject) {
            Column(Modifier.fillMaxWidth().clickable { navigator.openReport(item) }.padding(vertical = 12.dp)) {
                Text(AppData.optString(item, "title"), style = titleTextStyle())
                Text(AppData.optString(item, "text"), style = labelTextStyle(), maxLines = 3)
            }
        } else {
            Text(item.toString(), Modifier.padding(vertical = 12.dp), style = bodyTextStyle())
        }
        StoryComponents.divider()
    }
}

/** A collection: its title, then its stories; tapping one opens it. */
fun LazyListScope.collectionItems(collection: JSONObject, navigator: AppNavigator) {
    item { StoryComponents.sectionHeader(AppData.optString(collection, "title")) }
    val stories = AppData.optObjectList(collection, "stories")
    items(stories.size) { i ->
        val story = stories[i]
        Text(
            AppData.optString(story, "title"),
            Modifier.fillMaxWidth().clickable { navigator.openStory(story.optInt("id")) }.padding(vertical = 12.dp),
            style = titleTextStyle(),
        )
        StoryComponents.divider()
    }
}

// ---- the report-an-error form (ReportErrorContent) ----------------------------------------

fun Modifier.readableWidth(): Modifier = StoryComponents.readableWidth(this)

@Composable
fun titledMessage(title: String, message: String = "") = StoryComponents.titledMessage(title, message)

@Composable
fun actionButton(
    label: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    secondary: Boolean = false,
    enabled: Boolean = true,
    loading: Boolean = false,
) = StoryComponents.actionButton(label, onClick, modifier, secondary = secondary, enabled = enabled, loading = loading)

/** The story's kicker, with its subhead under it when there is one. */
@Composable
fun storyMeta(kicker: String, sub: String) = StoryComponents.storyMeta(kicker, sub.ifBlank { null })

/** A form field with its label and an optional grey hint shown while it is empty. */
@Composable
fun labeledTextField(
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    singleLine: Boolean = true,
    maxLines: Int = 1,
    placeholder: String? = null,
    keyboardType: KeyboardType = KeyboardType.Text,
    isPassword: Boolean = false,
) {
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        label = { Text(label) },
        placeholder = placeholder?.let { { Text(it) } },
        singleLine = singleLine,
        maxLines = if (singleLine) 1 else if (maxLines > 1) maxLines else Int.MAX_VALUE,
        visualTransformation = if (isPassword) PasswordVisualTransformation() else VisualTransformation.None,
        keyboardOptions = KeyboardOptions(keyboardType = if (isPassword) KeyboardType.Password else keyboardType),
        modifier = Modifier.fillMaxWidth().padding(vertical = 6.dp),
    )
}

/**
 * Sends an error report on story [storyId] to roax/v1/corrections (text, the wrong words as quote,
 * the link as source); [sending] shows progress and [sent] turns the form into the thank-you view.
 */
fun AppNavigator.sendErrorReport(
    storyId: Int,
    sending: MutableState<Boolean>,
    problem: MutableState<String>,
    wrongWords: MutableState<String>,
    link: MutableState<String>,
    sent: MutableState<Boolean>,
) {
    if (sending.value) return
    sending.value = true
    scope.launch {
        try {
            ApiClient.postJsonObject(
                "roax/v1/corrections",
                JSONObject().put("post_id", storyId).put("text", problem.value.trim())
                    .put("quote", wrongWords.value.trim()).put("source", link.value.trim()),
            )
            sent.value = true
        } catch (e: Exception) {
            showMessage(ScreenComponents.errorMessage(e))
        } finally {
            sending.value = false
        }
    }
}

// ---- the outbound-link gate (LinkLeaveScreen) ---------------------------------------------

val dialogBackground: Color get() = if (isDarkTheme()) Color(0xFF1E1D1B) else Color.White
val fieldBackground: Color get() = pillBackground

/** The gate's buttons: [filled] is the main action, [supporting] an outlined one, else a text button. */
@Composable
fun ScreenButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, filled: Boolean = false, supporting: Boolean = false) {
    when {
        filled -> Button(onClick, modifier) { Text(text) }
        supporting -> OutlinedButton(onClick, modifier) { Text(text) }
        else -> TextButton(onClick, modifier) { Text(text) }
    }
}
