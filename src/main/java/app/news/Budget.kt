/*
 * Decides whether today's reading budget, an integer kept in the "roax_wellbeing" preferences,
 * blocks opening a section. todaysSections reads today's per-section counters from JourneyStore
 * under its lock and keeps the ids counted at least ten times. isBudgetReached compares that set
 * with the budget, but a budget of zero or less, or a "carry_on" value equal to today's date,
 * disables the check.
 */
package app.news

import android.content.Context
import java.time.LocalDate

object Budget {
    val BUDGET_STEPS = listOf(0, 3, 5, 8, 10, 15, 20)

    private const val PREFS = "roax_wellbeing"

    fun getBudget(ctx: Context): Int =
        ctx.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt("budget", 0)

    @Volatile
    var clock: () -> LocalDate = { LocalDate.now(JourneyStore.zone) }

    fun todaysSections(ctx: Context): Set<Int> = synchronized(JourneyStore.lock) {
        val day = JourneyStore.day(JourneyStore.load(ctx)).optJSONObject(clock().toString())
        val per = day?.optJSONObject("per") ?: return@synchronized emptySet()
        per.keys().asSequence()
            .filter { per.optInt(it) >= 10 }
            .mapNotNull { it.toIntOrNull() }
            .toSet()
    }

    fun isBudgetReached(ctx: Context, sectionId: Int): Boolean {
        val budget = getBudget(ctx)
        if (budget <= 0) return false
        val prefs = ctx.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        if (prefs.getString("carry_on", "") == clock().toString()) return false
        val sections = todaysSections(ctx)
        // A section already counted today stays open, for example budget 3 with sections {1, 2, 5}
        // blocks section 7 but not section 2.
        return sectionId !in sections && sections.size >= budget
    }
}
