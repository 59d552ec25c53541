// TaskAction: the app's merged click actions (kind selector) that ScreenContentLambda builds, written from its callers;
// kind 7 is a bottom-bar item's click (as MainScreens' bar does it).
package app.handlers

import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import app.feed.AppNavigator

class TaskAction private constructor(private val kind: Int, private val a: Any?, private val b: Any?, private val c: Any?) : () -> Unit {
    /** Kind 7: a tick of haptic feedback, then the [itemRoute] tab (the bar's current [route] is not needed to switch). */
    constructor(route: String, itemRoute: String, haptics: HapticFeedback, host: AppNavigator, kind: Int) : this(kind, itemRoute, haptics, host)

    override fun invoke() {
        (b as HapticFeedback).performHapticFeedback(HapticFeedbackType.TextHandleMove)
        (c as AppNavigator).openTab(a as String)
    }
}
