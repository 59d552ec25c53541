/*
 * Wraps composable content so it fills the available width on narrow layouts and sits in a
 * fixed-width, top-centred column otherwise.
 */
package app.feed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

internal class BoxWithConstraintsContent(
    private val narrow: Boolean,
    private val content: @Composable () -> Unit
) {

    @Composable
    fun BoxWithConstraintsScope.Render() {
        // The narrow flag forces the full-width path even when the measured maxWidth reaches
        // LayoutDefaults.widthMedium.
        if (narrow || maxWidth < LayoutDefaults.widthMedium) {
            content()
        } else {
            // On wide screens the content is centred in a fixed-width column
            Box(
                Modifier.align(Alignment.TopCenter).width(LayoutDefaults.contentWidth).fillMaxSize()
            ) {
                content()
            }
        }
    }
}
