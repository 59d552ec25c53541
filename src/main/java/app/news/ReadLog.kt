// ReadLog: the story ids of the reading journey (journey.json), sent as the For-you request's "read" list (FeedPageCoroutine).
package app.news

import android.content.Context

object ReadLog {
    /** The ids counted under each stored day's "per", newest day first, each id once. */
    fun daysOf(ctx: Context): List<Int> = synchronized(JourneyStore.lock) {
        val days = JourneyStore.day(JourneyStore.load(ctx))
        days.keys().asSequence().toList().sortedDescending()
            .flatMap { days.optJSONObject(it)?.optJSONObject("per")?.keys()?.asSequence()?.toList().orEmpty() }
            .mapNotNull { it.toIntOrNull() }.distinct()
    }
}
