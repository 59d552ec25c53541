// The shake pieces ScreenLambda (kind 1) names in app.news, joined to app.feed's shake detection.
package app.news

import android.hardware.Sensor
import android.hardware.SensorManager
import app.feed.AppNavigator
import app.feed.AppScreens
import app.feed.FeedContent
import app.feed.ShakeListener
import app.feed.registerShakeListener
import kotlin.jvm.internal.Ref

/** When the last shake was seen (elapsed-realtime ms). */
class ShakeTracker {
    @JvmField var lastShakeAt: Long = 0L
}

fun FeedContent.startShakeListening(isListening: Ref.BooleanRef, sensor: Sensor?, navigator: AppNavigator, manager: SensorManager?, listener: ShakeListener) =
    AppScreens.registerShakeListener(isListening, sensor, navigator, manager, listener)
