/*
 * Ties a shake listener to a lifecycle by passing registration on resume to
 * AppScreens.registerShakeListener and unregistering the listener on pause. The shared wasResumed
 * flag controls the pause branch, which unregisters only when the flag is set and then clears it,
 * so repeated pauses unregister the listener just once.
 */
package app.feed

import android.hardware.Sensor
import android.hardware.SensorManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.jvm.internal.Ref

internal class SensorLifecycleObserver(
    private val wasResumed: Ref.BooleanRef,
    private val sensor: Sensor?,
    private val host: AppNavigator,
    private val sensorManager: SensorManager?,
    private val listener: ShakeListener
) : LifecycleEventObserver {

    override fun onStateChanged(
        owner: LifecycleOwner,
        event: Lifecycle.Event
    ) {
        if (event == Lifecycle.Event.ON_RESUME) {
            AppScreens.registerShakeListener(
                wasResumed = wasResumed,
                sensor = sensor,
                host = host,
                sensorManager = sensorManager,
                listener = listener
            )
        } else if (event == Lifecycle.Event.ON_PAUSE) {
            if (wasResumed.element) {
                sensorManager?.unregisterListener(listener)
                wasResumed.element = false
            }
        }
    }
}
