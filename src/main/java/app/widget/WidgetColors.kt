// The widgets' day/night text colours under the names SavedStoriesContent and app.news.ui.ScreenLambda read, from WidgetSupport's palette.
package app.widget

import app.widget.ui.WidgetSupport
import androidx.glance.color.DayNightColorProvider

object WidgetColors {
    /** Secondary grey text (placeholders, the refresh arrow). */
    @JvmField val muted: DayNightColorProvider = WidgetSupport.liveColors
    /** The red kicker colour. */
    @JvmField val accent: DayNightColorProvider = WidgetSupport.labelColors
    /** Headline and body ink. */
    @JvmField val body: DayNightColorProvider = WidgetSupport.headlineColors
    @JvmField val title: DayNightColorProvider = WidgetSupport.headlineColors
    @JvmField val icon: DayNightColorProvider = WidgetSupport.liveColors
}
