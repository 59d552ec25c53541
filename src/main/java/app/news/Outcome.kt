/*
 * Immutable result that pairs a summary text and an ended flag with a Story.
 */
package app.news

data class Outcome(
    val summary: String,
    val ended: Boolean,
    val story: Story,
)
