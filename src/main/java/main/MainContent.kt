package main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import app.feed.MainScreens
import app.feed.Typography
import com.norlator.app.MainActivity

/**
 * The root content of MainActivity, as the composable lambda class the activity hands to the
 * content view. Kind 0 is the app theme around kind 1; kind 1 is MainScreens, which opens the
 * url the activity holds and clears it once handled.
 */
class MainContent(val kind: Int, val activity: MainActivity) : (Composer, Int) -> Unit {
    private val screens by lazy { MainContent(1, activity) }

    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The article text scale lives in the navigator, so the root theme keeps 1.
                    // 48 marks the content lambda as static: it is remembered in the composer.
                    Typography.AppTheme(1f, composableLambda(composer, -1313466950, true, screens), composer, 48)
                }
            }
            else -> {
                val block: @Composable () -> Unit = {
                    MainScreens(activity.urlState.value as String?) { activity.urlState.value = null }
                }
                @Suppress("UNCHECKED_CAST")
                (block as (Composer, Int) -> Unit)(composer, changed)
            }
        }
    }
}
