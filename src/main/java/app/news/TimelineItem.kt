/*
 * Immutable timeline entry holding an id, date, label, title and current flag.
 */
package app.news

data class TimelineItem(
    val id: Int,
    val date: String,
    val label: String,
    val title: String,
    val current: Boolean,
)
