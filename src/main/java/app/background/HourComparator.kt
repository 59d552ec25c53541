package app.background

/**
 * Orders HabitReminderScheduler's candidate hours busiest first; of two equally busy hours the
 * earlier one comes first.
 */
internal object HourComparator : Comparator<IndexedValue<Int>> {
    override fun compare(a: IndexedValue<Int>, b: IndexedValue<Int>): Int =
        if (a.value != b.value) b.value.compareTo(a.value) else a.index.compareTo(b.index)
}
