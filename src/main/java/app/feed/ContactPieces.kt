// The contact screen's (ContactScreenKt.ContactContent) pieces, under the names it calls, handed on to the shared
// screen components, the page route and the contact form's POST.
package app.feed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.KeyboardType
import app.news.ApiClient
import app.news.FeedStore
import app.news.SessionStore
import app.news.SiteFonts

/** The contact page (roax/v1/app/page, slug contact) whose HTML shows under the form. */
suspend fun loadContactPage(): Any = FeedStore.fetch("roax/v1/app/page", mapOf("slug" to "contact"))

/** Posts the form to roax/v1/forms/contact (fields as SubmitContactForm sends them); a failure throws. */
suspend fun sendContactMessage(name: String, email: String, topic: String, url: String, message: String, openedAt: Long) {
    ApiClient.postForm("roax/v1/forms/contact", mapOf(
        "name" to name.trim(), "email" to email.trim(), "topic" to topic, "url" to url.trim(),
        "message" to message.trim(), "website" to "", "t" to openedAt,
    ))
}

/** The signed-in account's name and e-mail, when the session keeps them ("name", "email"); null otherwise. */
val SessionStore.displayName: String? get() = runCatching { prefs.getString("name", null) }.getOrNull()
val SessionStore.email: String? get() = runCatching { prefs.getString("email", null) }.getOrNull()

/** A screen's top bar with its title (ScreenTopBar). */
@Composable
fun BrandHeader(title: String) = ScreenTopBar(title)

@Composable
fun PageTitle(title: String) = Text(title, style = headlineTextStyle())

/** A notice box, in the banner colours unless given. */
@Composable
fun Notice(text: String, color: Color = ThemeTokens.bannerForeground(), background: Color = ThemeTokens.bannerBackground()) =
    noticeBox(text, background, color)

fun errorBackground(): Color = accentContainerColor()

/** The action button with [outlined] given (the quieter secondary form). */
@Composable
fun ActionButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, outlined: Boolean, enabled: Boolean = true, loading: Boolean = false) =
    StoryComponents.actionButton(text, onClick, modifier, secondary = outlined, loading = loading, enabled = enabled)

/** A labelled text field; [error] (or else [supportingText]) shows under it. */
@Composable
fun FormField(
    value: String, onValueChange: (String) -> Unit, label: String, error: String? = null,
    keyboardType: KeyboardType = KeyboardType.Text, singleLine: Boolean = true, minLines: Int = 1, supportingText: String? = null,
) {
    val under = error ?: supportingText
    OutlinedTextField(
        value, onValueChange, Modifier.fillMaxWidth(), label = { Text(label) },
        supportingText = under?.let { { Text(it) } }, isError = error != null,
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType), singleLine = singleLine, minLines = minLines,
    )
}

@Composable
fun TopicChip(label: String, selected: Boolean, onClick: () -> Unit) = CategoryChip(label, selected, onClick)

/** A page's HTML in the reader's web view; [extraCss] is added as a style block before the HTML. */
@Composable
fun HtmlView(
    html: String, css: List<String>, textScale: Float, modifier: Modifier, extraCss: String, script: String,
    fonts: SiteFonts, onLinkClick: (String) -> Unit,
) = ReaderTextStyle.renderArticle("<style>$extraCss</style>$html", css, textScale, modifier, script, fonts, onLinkClick)
