// The app's own pieces Typography.AppTheme and the graph's Java lambdas use: the theme content lambda, the font-scale
// local's default, the system-bar effect, the outcome card (ScaleThunk), and the concat and parameter-check outlines.
package app.feed

import android.app.Activity
import android.view.View
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowCompat

/** Kind 6: the theme body, MaterialTheme with Typography's colour scheme and text styles around the content. */
class ComposeLambda(private val first: Any?, private val second: Any?, private val content: Any?, private val kind: Int) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        if (changed and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val block: @Composable () -> Unit = {
            MaterialTheme(
                colorScheme = first as ColorScheme,
                typography = second as androidx.compose.material3.Typography,
                content = content as @Composable () -> Unit,
            )
        }
        (block as (Composer, Int) -> Unit)(composer, 1)
    }
}

/** Kind 3: the default of Typography.fontLocal (the text scale) outside AppTheme, 1. */
class LocalDefaultLambda(private val kind: Int) : () -> Any {
    override fun invoke(): Any = 1f
}

/** The system bars follow the theme: dark icons on the light theme, light icons on the dark one. */
class SystemBarsEffect(private val view: View, private val dark: Boolean) : () -> Unit {
    override fun invoke() {
        val window = (view.context as? Activity)?.window ?: return
        val controller = WindowCompat.getInsetsController(window, view)
        controller.isAppearanceLightStatusBars = !dark
        controller.isAppearanceLightNavigationBars = !dark
    }
}

/** R8 string-concat outline. */
object TextUtil {
    @JvmStatic fun concat(prefix: String, value: Int): String = prefix + value
}

/** The outcome of a followed story (ScaleThunk kind 0 redraws it): the story's title, then how it turned out. */
@Composable
fun OutcomeCard(outcome: app.news.Outcome, width: Float) {
    androidx.compose.foundation.layout.Column(
        androidx.compose.ui.Modifier.fillMaxWidth(width.coerceIn(0f, 1f)).screenPadding()
            .padding(vertical = 8.dp).testTag((if (outcome.ended) "outcome-ended-" else "outcome-") + outcome.story.id),
    ) {
        androidx.compose.material3.Text(outcome.story.title, style = titleTextStyle())
        androidx.compose.material3.Text(
            outcome.summary,
            style = bodyTextStyle().copy(color = mutedColor()),
        )
    }
}

/** R8 outline of a composable route's parameter checks: the receiver and the entry must be non-null; unboxes the flags. */
object ParamChecks {
    @JvmStatic
    fun checkAndUnbox(flags: Int?, receiver: Any?, receiverName: String, it: Any?, itName: String): Int =
        CommonUtils.unboxWithChecks(flags, receiver, receiverName, it, itName)
}
