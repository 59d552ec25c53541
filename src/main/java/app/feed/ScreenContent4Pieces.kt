// Names ScreenContentLambda4 reads: the update dialog's confirm label (kind 16) and the contact screen under its
// file-class name ContactScreenKt (kind 18), handed on to ContactContent.
package app.feed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

private val updateButtonLabel: @Composable RowScope.() -> Unit = { Text("Update") }

/** UpdateReadyDialog's confirm button text. */
val AppScreens.TextButtonLabel: @Composable RowScope.() -> Unit get() = updateButtonLabel

object ContactScreenKt {
    @JvmStatic
    fun ContactContent(changed: Int, composer: Composer) = runWith(composer) { app.feed.ContactContent() }
}
