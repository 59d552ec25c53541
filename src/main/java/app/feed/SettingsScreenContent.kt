/*
 * Draws a settings panel as a column of a divider and then the RouteHandler panel, which receives
 * a manage action built from the sync result, navigator, scope and app navigator.
 */
package app.feed

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope

class SettingsScreenContent(
    private val navigator: SearchHit,
    private val syncResult: SyncResult,
    private val scope: CoroutineScope,
    private val appNavigator: AppNavigator,
) {
    @Composable
    operator fun invoke() {
        Column(StoryComponents.horizontalPadding(Modifier)) {
            StoryComponents.divider()
            // remember keeps one SettingsAction of kind 2 across recompositions and rebuilds it
            // only when one of the four keys changes.
            val manage =
                remember(syncResult, navigator, scope, appNavigator) {
                    SettingsAction(syncResult, navigator, scope, appNavigator, 2)
                }
            RouteHandler.panel(navigator, manage)
        }
    }
}
