// Shake detection for "another angle" on a story (roax_wellbeing "shake"), written from its callers:
// ScreenLambda kind 1 wires it to a lifecycle, SensorLifecycleObserver starts and stops it.
package app.feed

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.SystemClock
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.news.ShakeTracker
import kotlin.jvm.internal.Ref
import kotlin.math.sqrt

/** Sets [shakeState] on a shake: acceleration above 2.7 g, at most once a second. */
class ShakeListener(private val tracker: ShakeTracker, private val shakeState: MutableState<Boolean>) : SensorEventListener {
    override fun onSensorChanged(event: SensorEvent) {
        val (x, y, z) = Triple(event.values[0], event.values[1], event.values[2])
        val g = sqrt(x * x + y * y + z * z) / SensorManager.GRAVITY_EARTH
        val now = SystemClock.elapsedRealtime()
        if (g > 2.7f && now - tracker.lastShakeAt > 1000L) {
            tracker.lastShakeAt = now
            shakeState.value = true
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
}

/** Starts listening when there is an accelerometer, shake is on in settings, and it is not listening yet. */
@Suppress("UNUSED_PARAMETER")
fun AppScreens.registerShakeListener(wasResumed: Ref.BooleanRef, sensor: Sensor?, host: AppNavigator, sensorManager: SensorManager?, listener: ShakeListener) {
    if (wasResumed.element || sensor == null || sensorManager == null) return
    if (!host.context.getSharedPreferences("roax_wellbeing", 0).getBoolean("shake", true)) return
    wasResumed.element = sensorManager.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_UI)
}

/** Undoes ScreenLambda kind 1: drops the lifecycle observer and stops listening. */
class SensorDisposable(
    private val owner: LifecycleOwner,
    private val observer: LifecycleEventObserver,
    private val isListening: Ref.BooleanRef,
    private val manager: SensorManager?,
    private val listener: ShakeListener,
) : DisposableEffectResult {
    override fun dispose() {
        owner.lifecycle.removeObserver(observer)
        if (isListening.element) {
            manager?.unregisterListener(listener)
            isListening.element = false
        }
    }
}
