// The app names that androidx.lifecycle.k0_2 takes from app.feed: the navigator as AppUi, an error text and a path outline.
package app.feed

/** The screen host k0_2 shows messages on (LoadCallbackThunk and ActionLambda hand it an AppNavigator). */
typealias AppUi = AppNavigator

object ErrorMessages {
    fun describe(e: Throwable): String = StoryComponents.errorMessage(e)
}

/** R8's string outline: prefix + id + suffix. */
object ApiPaths {
    fun withId(id: Int, prefix: String, suffix: String): String = prefix + id + suffix
}
