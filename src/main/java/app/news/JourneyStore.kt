/*
 * Keeps a per-day reading log in journey.json, cached in memory as one JSONObject that every
 * method reads and mutates under lock. recordRead and recordSeen change the cache and set dirty,
 * and save writes it back only when dirty is set. frequentSections and secondsPerSection answer
 * queries over date ranges. buildSummary merges the local log with an optional server object, from
 * syncJourney, into streaks, weekly totals and badges.
 */
package app.news

import android.content.Context
import java.io.File
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.temporal.TemporalAdjusters
import org.json.JSONArray
import org.json.JSONObject

object JourneyStore {

    /**
     * After the first load this is the single shared root object, so callers' edits to it are what
     * save later writes.
     */
    @Volatile var cache: JSONObject? = null
    val lock = Any()
    /**
     * Set by recordRead and recordSeen and cleared by save, each under lock.
     */
    var dirty = false

    @Volatile var zone: ZoneId = ZoneId.systemDefault()

    /**
     * An unreadable or malformed file yields an empty object, which is cached just like a parsed
     * one.
     */
    fun load(ctx: Context): JSONObject = synchronized(lock) { cache ?: run {
        val loaded = try {
            File(ctx.filesDir, "journey.json").takeIf { it.exists() }?.let { JSONObject(it.readText()) }
        } catch (_: Exception) { null }
        (loaded ?: JSONObject()).also { cache = it }
    } }

    /**
     * Creates and attaches an empty "days" object when it is missing, so callers can always write
     * into the result.
     */
    fun day(root: JSONObject): JSONObject =
        root.optJSONObject("days") ?: JSONObject().also { root.put("days", it) }

    @Volatile
    var clock: () -> LocalDateTime = { LocalDateTime.now(zone) }

    private fun today(): LocalDate = clock().toLocalDate()

    /**
     * Each call adds one to the day's "s" counter and one to the section's "per" counter under
     * today's ISO date key.
     */
    fun recordRead(section: Int, ctx: Context, slug: String) = synchronized(lock) {
        val root = load(ctx)
        val now = clock()
        val todayKey = now.toLocalDate().toString()
        val days = day(root)
        val t = days.optJSONObject(todayKey) ?: JSONObject().also { days.put(todayKey, it) }
        t.put("s", t.optInt("s") + 1)
        val per = t.optJSONObject("per") ?: JSONObject().also { t.put("per", it) }
        val key = section.toString()
        val before = per.optInt(key)
        val after = before + 1
        per.put(key, after)
        // This fires once per section per day, on the call that takes the counter from 9 to 10.
        if (before < 10 && after >= 10) {
            val cur = ReadingState.readIds.value
            if (!cur.contains(section)) ReadingState.readIds.value = cur + section
            // A missing "hours" array starts as 24 zeros, one slot per hour of day.
            val byHour = root.optJSONArray("hours") ?: JSONArray(IntArray(24).toList()).also { root.put("hours", it) }
            byHour.put(now.hour, byHour.optInt(now.hour) + 1)
            if (slug.isNotBlank()) {
                val bySection = t.optJSONObject("sec") ?: JSONObject().also { t.put("sec", it) }
                bySection.put(slug, bySection.optInt(slug) + 1)
            }
        }
        dirty = true
    }

    fun frequentSections(ctx: Context): HashSet<Int> {
        val out = HashSet<Int>()
        synchronized(lock) {
            val days = day(load(ctx))
            // ISO date strings sort the same as the dates, so plain string comparison filters out
            // days older than 30 days.
            val cutoff = today().minusDays(30).toString()
            for (key in days.keys()) {
                if (key < cutoff) continue
                val per = days.optJSONObject(key)?.optJSONObject("per") ?: continue
                for (sectionKey in per.keys()) {
                    if (per.optInt(sectionKey) >= 10) {
                        val id = sectionKey.toIntOrNull() ?: continue
                        out.add(id)
                    }
                }
            }
        }
        return out
    }

    /**
     * Each badge key is recorded with a timestamp, so a badge is returned only the first time it
     * is seen earned.
     */
    fun recordSeen(ctx: Context, s: ReadingJourney): List<Badge> = synchronized(lock) {
        val root = load(ctx)
        val seen = root.optJSONObject("seen") ?: JSONObject().also { root.put("seen", it) }
        val newly = s.earnedBadges().filter { !seen.has(it.key) }
        if (newly.isNotEmpty()) {
            for (b in newly) seen.put(b.key, System.currentTimeMillis())
            dirty = true
        }
        newly
    }

    /**
     * Both bounds are inclusive, and slug counts are summed across all matching days.
     */
    fun secondsPerSection(ctx: Context, from: LocalDate, to: LocalDate): HashMap<String, Int> {
        val out = HashMap<String, Int>()
        val start = from.toString(); val end = to.toString()
        synchronized(lock) {
            val days = day(load(ctx))
            for (key in days.keys()) {
                if (key < start || key > end) continue
                val sec = days.optJSONObject(key)?.optJSONObject("sec") ?: continue
                for (slug in sec.keys()) out[slug] = (out[slug] ?: 0) + sec.optInt(slug)
            }
        }
        return out
    }

    fun save(ctx: Context) {
        synchronized(lock) {
            if (!dirty) return
            val root = load(ctx)
            // Days older than 400 days are dropped before each write.
            val cutoff = today().minusDays(400).toString()
            val days = day(root)
            // The keys are copied to a list first so removal does not disturb the iteration.
            for (key in days.keys().asSequence().filter { it < cutoff }.toList()) days.remove(key)
            try {
                val file = File(ctx.filesDir, "journey.json")
                val tmp = File(file.parentFile, file.name + ".tmp")
                tmp.writeText(root.toString())
                // The file is written to a .tmp file and then renamed over it; dirty stays set if
                // the rename or write fails, so the next save retries.
                if (tmp.renameTo(file)) dirty = false
            } catch (_: Exception) { }
        }
    }

    fun buildSummary(ctx: Context, server: JSONObject?): ReadingJourney {
        val sectionsThisWeek = LinkedHashSet<String>()
        val today = today()
        val weekStart = today.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))
        // The lock is held only while reading the JSON; everything after works on copies.
        val (mine, localHours) = synchronized(lock) {
            val root = load(ctx)
            val days = day(root)
            // Keys that do not parse as dates are skipped, and "sec" slugs from days on or after
            // Monday feed the explorer badge.
            val local = days.keys().asSequence().mapNotNull { key ->
                val date = try { LocalDate.parse(key) } catch (_: Exception) { return@mapNotNull null }
                val entry = days.optJSONObject(key) ?: return@mapNotNull null
                // ids counted at least ten times on that day
                val per = entry.optJSONObject("per")
                val ids = per?.keys()?.asSequence()?.filter { per.optInt(it) >= 10 }?.mapNotNull { it.toIntOrNull() }?.toList() ?: emptyList()
                if (date >= weekStart) entry.optJSONObject("sec")?.keys()?.forEach { sectionsThisWeek.add(it) }
                date to (ids to entry.optInt("s"))
            }.toMap()
            val hours = root.optJSONArray("hours")
            local to IntArray(24) { hours?.optInt(it) ?: 0 }
        }

        val readByDate = HashMap<LocalDate, Pair<MutableSet<Int>, Int>>()
        // The sets are copied so merging server ids does not alter the local map.
        for ((date, pair) in mine) readByDate[date] = pair.first.toMutableSet() to pair.second
        // Counts distinct ids across all local days.
        var total = mine.values.flatMap { it.first }.toSet().size
        val byHour = localHours.copyOf(24)
        if (server != null) {
            server.optJSONArray("days")?.let { arr ->
                for (i in 0 until arr.length()) {
                    val o = arr.optJSONObject(i) ?: continue
                    val date = try { LocalDate.parse(o.optString("d")) } catch (_: Exception) { continue }
                    val ids = o.optJSONArray("ids")?.let { a -> (0 until a.length()).map { a.optInt(it) }.filter { it > 0 }.toSet() } ?: emptySet()
                    val existing = readByDate[date]
                    // For example, with one local id and a server "n" of 3, two negative ids
                    // derived from the date are added so that day counts three stories.
                    val keep = maxOf(ids.size, o.optInt("n"))
                    val set = existing?.first ?: LinkedHashSet()
                    set.addAll(ids)
                    // negative placeholder ids make up for stories the server counted without ids
                    while (set.size < keep) set.add(-(set.size + 1) - date.toEpochDay().toInt() * 100)
                    // Per date the id sets are unioned and the larger "s" value is kept.
                    readByDate[date] = set to maxOf(existing?.second ?: 0, o.optInt("s"))
                }
                // The total and each hourly count take the larger of the local and server values.
                total = maxOf(total, server.optInt("total"))
                server.optJSONArray("hours")?.let { h -> for (i in 0 until 24) byHour[i] = maxOf(byHour[i], h.optInt(i)) }
            }
        }

        val activeDays = readByDate.filterValues { it.first.isNotEmpty() }.keys

        var streak = 0
        // If nothing is read yet today, the streak counts back from yesterday, so active yesterday
        // and the day before gives 2.
        var cursor = if (today in activeDays) today else today.minusDays(1)
        while (cursor in activeDays) { streak++; cursor = cursor.minusDays(1) }

        var best = 0; var run = 0; var prev: LocalDate? = null
        // Runs over sorted dates: days 1, 2, 3, 5 give runs 1, 2, 3, 1, so best is 3.
        for (d in activeDays.sorted()) { run = if (prev != null && d == prev.plusDays(1)) run + 1 else 1; best = maxOf(best, run); prev = d }

        val week = (0..6).map { offset ->
            val date = weekStart.plusDays(offset.toLong())
            val pair = readByDate[date]
            val stories = pair?.first?.size ?: 0
            val seconds = pair?.second ?: 0
            DayStats(date, stories, seconds)
        }
        val weekStories = week.sumOf { it.stories }
        // Integer division drops the remainder, so 119 summed "s" units give 1.
        val weekMinutes = week.sumOf { it.seconds } / 60

        // Hours 5 and 6 count as early; 22, 23, 0 and 1 as late.
        val earlyMornings = (5..6).sumOf { byHour[it] }
        val lateNights = listOf(22, 23, 0, 1).sumOf { byHour[it] }
        val longestAny = maxOf(best, streak)
        val badges = listOf(
            badge(total, 1, "first", "First story", "Read your first story", "book"),
            badge(longestAny, 3, "streak3", "3 days in a row", "Read on 3 days running", "flame"),
            badge(longestAny, 7, "streak7", "A full week", "Read 7 days running", "flame"),
            badge(longestAny, 30, "streak30", "30-day habit", "Read 30 days running", "flame"),
            badge(total, 10, "stories10", "10 stories", "Read 10 stories", "stack"),
            badge(total, 50, "stories50", "50 stories", "Read 50 stories", "stack"),
            badge(total, 100, "stories100", "100 stories", "Read 100 stories", "stack"),
            badge(weekMinutes, 60, "hour", "An hour a week", "Read 60 minutes in one week", "clock"),
            badge(sectionsThisWeek.size, 5, "explorer", "Explorer", "Read 5 different sections in a week", "compass"),
            badge(earlyMornings, 3, "early", "Early bird", "Read 3 stories before 7 a.m.", "sun"),
            badge(lateNights, 3, "night", "Night owl", "Read 3 stories after 10 p.m.", "moon")
        )

        return ReadingJourney(streak, longestAny, today in activeDays, week, weekStories, weekMinutes, total, badges, byHour.toList(), server != null)
    }

    /**
     * Progress is value over target clamped to 0 to 1, for example 7 of 10 gives 0.7.
     */
    fun badge(value: Int, target: Int, key: String, title: String, howTo: String, icon: String): Badge =
        Badge(key, title, howTo, value >= target, (value.toFloat() / target).coerceIn(0f, 1f), icon)

    /**
     * Returns null when there is no session token or when the request throws.
     */
    suspend fun syncJourney(): JSONObject? {
        if (SessionStore.getToken() == null) return null
        return try {
            Api.fetchObject("roax/v1/journey", mapOf("tz" to zone.id), auth = true)
        } catch (_: Exception) { null }
    }
}
