/*
 * Builds accessibility text for two targets and passes it to h2.t_2.e on the h2.k_2 argument.
 * Variant 0 comes from the DayStats constructor and gives the full US-English weekday plus ",
 * read" or ", not read", for example "Monday, read". Variant 1 comes from the state constructor
 * and gives "Pause listening" only when flag is true and the held ListenState is playing.
 * Otherwise it gives "Listen to this story".
 */
package app.feed

import app.news.DayStats
import app.listen.ListenState
import java.time.format.TextStyle
import java.util.Locale

/**
 * Semantics lambda with two variants: a day cell's description (variant 0)
 * and the listen button's description (variant 1).
 */
class DaySemanticsLambda : y9.c_2 {
    val variant: Int
    val target: Any
    val flag: Boolean

    constructor(day: DayStats, read: Boolean) {
        variant = 0
        target = day
        flag = read
    }

    override fun invoke(arg: Any?): Unit {
        when (variant) {
            0 -> {
                val day = target as DayStats
                val semantics = arg as h2.k_2
                h2.t_2.e(
                    semantics,
                    day.date.dayOfWeek.getDisplayName(TextStyle.FULL, Locale.US) + (if (flag) ", read" else ", not read")
                )
            }
            else -> {
                val listenState: p0.d2_2<Any?> = target as p0.u0_2<Any?>
                val semantics = arg as h2.k_2
                // Because && short-circuits, the state's value is never read while flag is false.
                h2.t_2.e(
                    semantics,
                    if (flag && (listenState.value as ListenState).isPlaying) "Pause listening" else "Listen to this story"
                )
            }
        }
        return Unit
    }

    constructor(listenState: p0.u0_2<Any?>, active: Boolean) {
        variant = 1
        flag = active
        target = listenState
    }
}
