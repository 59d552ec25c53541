// R8 name of androidx.glance.color (glance 1.1.1) that the decompiled code uses, joined to the real library.
package o4

import androidx.compose.ui.graphics.Color
import androidx.glance.color.DayNightColorProvider

typealias a_2 = DayNightColorProvider

/** DayNightColorProvider(day, night), with the colours as packed values (as the decompiled callers pass them). */
fun a_2(day: Long, night: Long): DayNightColorProvider = DayNightColorProvider(Color(day.toULong()), Color(night.toULong()))
