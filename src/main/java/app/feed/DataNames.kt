// Data helpers as app.feed callers name them without an import: the error text of a failed request.
package app.feed

/** Words for a failed request (StoryComponents.errorMessage). */
fun errorMessage(e: Throwable): String = StoryComponents.errorMessage(e)
