package state

import android.net.Uri

/** App links: news-app://go/<route>, e.g. news-app://go/saved or news-app://go/article/12. */
object DeepLinks {
    // The first segments of the routes the navigation graph holds.
    private val screens = setOf(
        "home", "sections", "latest", "saved", "account", "section", "tag", "search", "article",
        "comments", "author", "signin", "linkin", "profile", "mynewsletters", "newsletters", "history",
        "following", "privacy", "security", "subscription", "gifts", "subscribe", "page", "settings",
        "offline", "journey", "topics", "interests", "tip", "report", "reports", "invite", "note",
        "community", "changes", "people", "diet",
    )

    /** The route of an app link (path and query), or null when it names no screen of the app. */
    fun parse(link: String): String? {
        val uri = Uri.parse(link)
        if (uri.scheme != "news-app") return null
        // news-app://go/<route> (widgets, notifications) or news-app://<route> (the sign-in mail's news-app://linkin/<token>).
        val segments = if (uri.host == null || uri.host == "go") uri.pathSegments else listOf(uri.host!!) + uri.pathSegments
        // Widgets link a story as go/story/<id>: the article route.
        if (segments.firstOrNull() == "story" && segments.size == 2) return segments[1].toIntOrNull()?.let { "article/$it" }
        if (segments.firstOrNull() !in screens) return null
        return segments.joinToString("/") + (uri.encodedQuery?.let { "?$it" } ?: "")
    }
}
