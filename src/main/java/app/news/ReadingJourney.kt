// The reading-journey summary that JourneyStore.buildSummary computes from journey.json (and the server's copy).
package app.news

/**
 * [week] runs Monday to Sunday; [counts] holds the 24 hourly read counts (index = hour of day);
 * [synced] is true when the server's journey was merged in.
 */
data class ReadingJourney(
    val streak: Int, val best: Int, val readToday: Boolean,
    val week: List<DayStats>, val weekStories: Int, val weekMinutes: Int,
    val total: Int, val badges: List<Badge>, val counts: List<Int>, val synced: Boolean,
) {
    fun earnedBadges(): List<Badge> = badges.filter { it.earned }

    companion object {
        /** Nothing read yet (after sign-out the journey file is deleted). */
        val EMPTY = ReadingJourney(0, 0, false, emptyList(), 0, 0, 0, emptyList(), List(24) { 0 }, false)
    }
}

/** One day of the journey's week: the stories read that day and the seconds counted. */
typealias DayStats = Day
