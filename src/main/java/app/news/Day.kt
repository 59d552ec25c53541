/*
 * Pairs a calendar date with a story count and a number of seconds.
 */
package app.news

import java.time.LocalDate

data class Day(val date: LocalDate, val stories: Int, val seconds: Int)
