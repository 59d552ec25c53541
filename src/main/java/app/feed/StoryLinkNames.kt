// The label of a story link's kind and AppNavigator.select, written from SemanticsAction's callers of them.
package app.feed

import app.news.NewsItem

/** The readable name of a post kind, as the community composer labels them; other kinds show capitalised. */
fun kindLabel(kind: String): String = when (kind) {
    "update" -> "Update"
    "behind" -> "Behind the story"
    "question" -> "Question for readers"
    "analysis" -> "Analysis"
    else -> kind.replaceFirstChar { it.uppercase() }
}

/** Selecting a news item opens its story. */
fun AppNavigator.select(item: NewsItem) = open(item)
