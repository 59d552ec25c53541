// The article's sheets and overlays that the web bridge's callbacks (ui.WebViewCallback) open: the claim and glossary
// sheets (bodies: app.news.ui.ScreenLambda kinds 5 and 8), and the journey badge and claim-status badge.
package app.feed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.news.Badge
import app.news.Claim
import app.news.GlossaryTerm
import app.news.ui.ScreenLambda

/** The "How sure we are" sheet of one claim. */
@Composable
fun ClaimSheet(claim: Claim, onDismiss: () -> Unit) {
    @Suppress("UNCHECKED_CAST")
    ModalBottomSheet(onDismiss, content = ScreenLambda(5, claim) as @Composable ColumnScope.() -> Unit)
}

/** The glossary sheet of one term. */
@Composable
fun GlossarySheet(term: GlossaryTerm, onDismiss: () -> Unit) {
    @Suppress("UNCHECKED_CAST")
    ModalBottomSheet(onDismiss, content = ScreenLambda(8, term) as @Composable ColumnScope.() -> Unit)
}

/** One journey badge: its title, how to earn it, and the progress towards it until earned. */
@Composable
fun JourneyBadge(badge: Badge, modifier: Modifier) {
    val description = badge.title + (if (badge.earned) ", earned" else ", not yet. " + badge.how)
    Column(modifier.semantics(mergeDescendants = true) { contentDescription = description }.testTag("badge-" + badge.key)) {
        Text(badge.title, style = titleTextStyle(), color = if (badge.earned) titleTextStyle().color else mutedColor())
        Text(badge.how, style = captionStyle())
        if (!badge.earned) LinearProgressIndicator(progress = { badge.progress }, modifier = Modifier.fillMaxWidth().padding(top = 4.dp))
    }
}

/** A dot in the colour of a claim's status: confirmed, one source, or unverified. */
@Composable
fun ClaimBadge(status: String, modifier: Modifier) {
    val color = when (status) {
        "confirmed" -> Color(0xFF2E7D32)
        "single" -> Color(0xFFF9A825)
        else -> mutedColor()
    }
    Box(modifier.size(10.dp).background(color, CircleShape))
}
