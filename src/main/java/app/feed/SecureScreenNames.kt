// App names that app.news.ContentLoader and app.news.UiLambda use, written from those callers: the count of open
// screens that ask for FLAG_SECURE, the home banner flag and its screen states, and the comments note entry.
package app.feed

import androidx.compose.runtime.mutableStateOf

/** Screens currently asking for a secure window (UiLambda kind 11 counts one up, its DisposeLambda 7 down). */
object SecureScreens {
    @JvmField var count: Int = 0
}

/** A feed screen's state; LoadedScreen is the one that hides nothing (ContentLoader.updateBanner). */
interface ScreenState
open class LoadedScreen : ScreenState

/** The home banner's visibility (ContentLoader.updateBanner only ever shows it). */
object BannerState {
    @JvmField val visible = mutableStateOf(false)
}

/** The comments screen's note row: a NoteEntry (UiLambda kind 10 hands it to ScreenLambda 10). */
typealias CommentsNote = NoteEntry
