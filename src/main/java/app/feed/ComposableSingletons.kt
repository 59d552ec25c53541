// The app's composable singletons of app.feed (R8 ComposableSingletons): each is one fixed slot lambda; the list and
// button ones are NewsletterScreenLambda kinds, written from their callers.
package app.feed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

@Suppress("UNCHECKED_CAST")
object ComposableSingletons {
    /** ArticleScreenContent: the button that opens the text size menu (ActionMenuContent kind 4's icon). */
    @JvmField val menuIcon: @Composable () -> Unit = { Icon(IconSet.TextSize, "Text size") }

    /** ArticleScreenContent: the loaded article's action (ga.f_2 kind 7 with the navigator and article). */
    @JvmField val articleActionIcon: @Composable () -> Unit = { Icon(IconSet.Share, "Share") }

    /** ArticleScreenContent: the "story-more" button of the story menu. */
    @JvmField val storyMoreIcon: @Composable () -> Unit = { Icon(IconSet.More, "More") }

    /** ContentScreenLambda kind 0: the confirm button of the typed-DELETE dialog ("Delete"). */
    @JvmField val deleteButtonContent: @Composable RowScope.() -> Unit =
        slot(composableLambdaInstance(-1043621517, false, NewsletterScreenLambda(17)))

    /** ContentScreenLambda kind 1: the account dialog's confirm button ("Continue"). */
    @JvmField val accountButtonContent: @Composable RowScope.() -> Unit =
        slot(composableLambdaInstance(-1043621518, false, NewsletterScreenLambda(27)))

    /** ListScreenContent kind 0 (following): "Reporters" header, its empty text, "Topics" header, its empty text. */
    @JvmField val authorsHeader: @Composable LazyItemScope.() -> Unit =
        slot(composableLambdaInstance(-1043621519, false, NewsletterScreenLambda(13)))
    @JvmField val authorsEmpty: @Composable LazyItemScope.() -> Unit =
        slot(composableLambdaInstance(-1043621520, false, NewsletterScreenLambda(14)))
    @JvmField val topicsHeader: @Composable LazyItemScope.() -> Unit =
        slot(composableLambdaInstance(-1043621521, false, NewsletterScreenLambda(15)))
    @JvmField val topicsEmpty: @Composable LazyItemScope.() -> Unit =
        slot(composableLambdaInstance(-1043621522, false, NewsletterScreenLambda(16)))

    /** ListScreenContent kinds 1 and 2: the 30dp spacer that ends the list. */
    @JvmField val feedFooter: @Composable LazyItemScope.() -> Unit =
        slot(composableLambdaInstance(-1043621523, false, NewsletterScreenLambda(3)))
    @JvmField val newslettersFooter: @Composable LazyItemScope.() -> Unit =
        slot(composableLambdaInstance(-1043621524, false, NewsletterScreenLambda(8)))
}
