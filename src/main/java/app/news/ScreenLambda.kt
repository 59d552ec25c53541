/*
 * A function object whose kind picks one of four jobs for its three captured values. Kind 0 turns
 * a date key of a JSON object into the date paired with its flagged keys and "s" count, collecting
 * section names on the side; kind 1 registers lifecycle-bound shake detection and returns a
 * disposable; kind 2 stores a layout's top and bottom screen positions; any other kind flags a
 * text field as edited when it is focused with changed text.
 */
package app.news

import android.hardware.Sensor
import android.hardware.SensorManager
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.feed.AppNavigator
import app.feed.FeedContent
import app.feed.SensorDisposable
import app.feed.SensorLifecycleObserver
import app.feed.ShakeListener
import org.json.JSONObject
import java.time.LocalDate

class ScreenLambda(
    val source: Any?,
    val limit: Any?,
    val result: Any?,
    val kind: Int
) : Function1<Any?, Any?> {

    override operator fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val root = source as JSONObject
                val cutoff = limit as LocalDate
                val sections = result as LinkedHashSet<String>
                val key = arg as String
                // Keys that are not ISO dates make this return null, as does a date with no object
                // entry.
                val date = try {
                    LocalDate.parse(key)
                } catch (e: Exception) {
                    return null
                }
                val entry = root.optJSONObject(key) ?: return null
                // A missing "per" object counts as empty, giving an empty flagged set.
                val per = entry.optJSONObject("per") ?: JSONObject()
                val flagged = per.keys().asSequence().filter(JsonKeyFilter(per, 0)).distinct().toSet()
                // "sec" keys are only collected for dates not before the cutoff
                if (!date.isBefore(cutoff)) {
                    entry.optJSONObject("sec")?.keys()?.forEach { sections.add(it) }
                }
                // optInt yields 0 when "s" is absent or not a number.
                return date to (flagged to entry.optInt("s"))
            }
            1 -> {
                val navigator = source as AppNavigator
                val owner = limit as LifecycleOwner
                val shakeState = result as MutableState<Boolean>
                val manager = navigator.context.getSystemService("sensor") as? SensorManager
                val accel = manager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
                val lastShakeTime = ShakeTracker()
                lastShakeTime.lastShakeAt = -100000L
                val listener = ShakeListener(lastShakeTime, shakeState)
                // One flag object is shared by the observer, the immediate start and the
                // disposable, so all see the same listening state.
                val isListening = kotlin.jvm.internal.Ref.BooleanRef()
                val observer = SensorLifecycleObserver(isListening, accel, navigator, manager, listener)
                owner.lifecycle.addObserver(observer)
                // When the owner is already resumed, listening starts right away.
                if (owner.lifecycle.currentState >= Lifecycle.State.RESUMED) {
                    FeedContent.startShakeListening(isListening, accel, navigator, manager, listener)
                }
                return SensorDisposable(owner, observer, isListening, manager, listener)
            }
            2 -> {
                val view = source as View
                val top = limit as MutableState<Int>
                val bottom = result as MutableState<Int>
                val layout = arg as LayoutCoordinates
                val coords = IntArray(2)
                view.getLocationOnScreen(coords)
                // Example: a view at screen y 200 and a layout at root y 50 with height 100 give
                // top 250 and bottom 350.
                top.value = coords[1] + layout.positionInRoot().y.toInt()
                bottom.value = top.value + layout.size.height
                return Unit
            }
        }
        val state = source as MutableState<TextFieldValue>
        val savedText = limit as MutableState<String>
        val edited = result as MutableState<Boolean>
        val focus = arg as FocusState
        // Only ever sets the flag, never clears it: saved "abc" and field text "abcd" while
        // focused gives true.
        if (focus.isFocused && state.value.text != savedText.value) {
            edited.value = true
        }
        return Unit
    }
}
