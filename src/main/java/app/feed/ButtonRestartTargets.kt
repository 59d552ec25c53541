// App composables that only their restart lambdas still name (ActionDialogRunner kind 1, ButtonActionLambda kind 2,
// ComposeAction, ComposeAction2), written from those lambdas and the pieces beside them.
package app.feed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.news.Article
import app.news.Translation

/** A menu row (ActionDialogRunner kind 1, the twin of SettingsRow's restart): [icon], [title] over [subtitle], [badge] at the end. */
@Composable
fun MenuRow(title: String, subtitle: String, badge: String?, icon: ImageVector?, onClick: () -> Unit) {
    DropdownMenuItem(
        text = {
            Column {
                Text(title, style = titleTextStyle())
                if (subtitle.isNotEmpty()) Text(subtitle, style = labelTextStyle().copy(color = mutedColor()))
            }
        },
        onClick = onClick,
        modifier = Modifier.testTag("menu-$title"),
        leadingIcon = icon?.let { { Icon(it, null) } },
        trailingIcon = badge?.takeIf { it.isNotEmpty() }?.let { { Text(it, style = labelTextStyle()) } },
    )
}

/** StoryComponents.actionButton (same states: secondary, active, loading, enabled) with a leading [icon] or [painter] (ComposeAction). */
@Composable
fun IconActionButton(
    label: String, onClick: () -> Unit, modifier: Modifier, secondary: Boolean, active: Boolean, loading: Boolean, enabled: Boolean,
    icon: ImageVector?, painter: Painter?,
) {
    val inner: @Composable RowScope.() -> Unit = {
        if (loading) CircularProgressIndicator(Modifier.size(16.dp), strokeWidth = 2.dp)
        else {
            if (icon != null) Icon(icon, null, Modifier.size(18.dp)) else if (painter != null) Icon(painter, null, Modifier.size(18.dp))
            if (icon != null || painter != null) Spacer(Modifier.width(6.dp))
            Text(label)
        }
    }
    val on = active && enabled && !loading
    if (secondary) OutlinedButton(onClick, modifier, enabled = on, content = inner) else Button(onClick, modifier, enabled = on, content = inner)
}

/** ButtonActionLambda kind 2 restarts ActionRow(onClick, modifier): a row with no words of its own, drawn as a "Show more" button. */
object ActionRows {
    @JvmStatic
    fun ActionRow(onClick: Function0<*>, modifier: Modifier?, composer: Composer, changed: Int) = runWith(composer) {
        TextButton({ onClick.invoke() }, (modifier ?: Modifier).fillMaxWidth().testTag("action-row")) { Text("Show more") }
    }
}

/**
 * A story's page as ComposeAction2 restarts it (FeedContent.StoryScreen): the machine-translation banner (defaultItemKeys:
 * [translation], or the [language] being translated to, and [onOriginal]), then the title and body at [textScale], in the
 * translation when there is one. The lambda shows nothing of what [at], [onRight] and [onClick] do; they are not used.
 */
@Composable
fun StoryPage(article: Article, at: Int, translation: Translation?, language: String?, onOriginal: () -> Unit, textScale: Float, onRight: () -> Unit, onClick: () -> Unit) {
    val navigator = LocalNewsViewModel.current
    Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).testTag("story-page")) {
        defaultItemKeys(translation, language, onOriginal)
        Text(translation?.title ?: article.story.title, StoryComponents.readableWidth(Modifier).padding(top = 18.dp), style = ActionComposables.titleStyle)
        ReaderTextStyle.renderArticle(
            html = translation?.html ?: article.html, css = article.css, textScale = textScale, modifier = Modifier.fillMaxWidth(),
            script = "", fonts = article.fonts, onLinkClick = { link -> navigator.openLink(link, article.story.url) },
        )
    }
}
