// What the link preview sheet (StoryContentLambda kind 1) shows of a tapped link to another story of the
// site: the summary that roax/v1/app/link answers beside the linked story.
package app.news

class LinkSummary(val summary: String)

/** The dates the link preview sheet shows ("MMM d", with the year when it isn't this year; "" when unreadable). */
object DateFormats {
    fun format(iso: String): String = app.feed.CommunityComposables.formatDate(iso)
}
