/*
 * Holds everything shown for one article: story, body HTML, authors, audio, ads, related stories,
 * fact checks and display settings. copyWith replaces only story, dek, html and points and keeps
 * every other field.
 */
package app.news

data class Article(
    val story: Story, val dek: String, val modified: String,
    val authors: List<Author>, val html: String, val locked: Boolean,
    val points: List<String>, val audioUrl: String?, val audioSecs: Int,
    val correction: String, val tags: List<String>,
    val commentsOpen: Boolean, val commentCount: Int,
    val next: List<Story>, val pick: Story?, val css: List<String>,
    val fonts: SiteFonts, val adFree: Boolean, val endAd: Ad?,
    val newsletter: Newsletter?, val timeline: Timeline?,
    val translate: List<Story>, val glossary: List<Term>,
    val coverage: Coverage?, val claims: List<Claim>, val outcome: Outcome?,
    val profiles: List<Pair<String, String>>, val versions: Int
) {
    /**
     * Delegates to the data-class copy, so the new Article shares the other fields' objects, lists
     * included, with this one.
     */
    fun copyWith(
        story: Story,
        dek: String,
        html: String,
        points: List<String>
    ): Article = copy(
        story = story,
        dek = dek,
        html = html,
        points = points
    )
}
