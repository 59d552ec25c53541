// NavRoutes: the top-level routes (the bottom bar's entries) under the name SavedStoriesContent reads.
package app.feed

object NavRoutes {
    /** (route, label, icon) of each bottom-bar tab. */
    val topLevel get() = navItems
}
