/*
 * A suspending pointer handler whose constructor sets its mode: the four-argument scope form sets
 * mode 1, and the zoom form sets mode 0. The five untyped fields hold different types in each mode
 * and are cast back in invoke, so each constructor fixes what each field contains. Mode 0 reads
 * events in a loop until no change is pressed, keeps zoom within 1 to 5, and keeps the offset
 * within the area the zoomed content overhangs. It also reports whether zoom exceeds 1.01. Mode 1
 * takes a down change, launches press work on the scope, then takes an up change and passes its
 * position to the tap callback.
 */
package app.feed

import p0.a
import p0.B
import p0.c
import p0.d
import h1.a
import h1.c
import h1.e
import h1.f
import h1.h
import u1.a
import u1.c
import u1.d
import u1.j
import u1.B

class ScrollFlingCoroutine : suspend (u1.a0_2) -> Unit {
    /**
     * This is 1 from the press constructor and 0 from the zoom constructor; any value other than 0
     * takes the press branch.
     */
    val mode: Int
    val subject: Any
    val handler: Any
    /**
     * This holds a (Boolean) -> Unit in mode 0 and an (h1.c_2) -> Unit in mode 1, and invoke casts
     * it to match.
     */
    val callback: Function<*>
    val state: Any

    constructor(
        scope: ia.a0_2,
        onPress: Function3<*, *, *, *>,
        onTap: (h1.c_2) -> Unit,
        pressScope: s.t0_2,
    ) {
        mode = 1
        subject = scope
        handler = onPress
        callback = onTap
        state = pressScope
    }

    constructor(
        zoom: p.b_2,
        scope: na.c_2,
        onZoomedChange: (Boolean) -> Unit,
        offset: p0.u0_2<Any?>,
    ) {
        mode = 0
        subject = zoom
        handler = scope
        callback = onZoomedChange
        state = offset
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(pointerScope: u1.a0_2) {
        when (mode) {
            0 -> {
                val offset = state as p0.u0_2<Any?>
                val zoom = subject as p.b_2
                s.y1_2.c(pointerScope, 2)
                var event = pointerScope.c(u1.h_2.Main) as u1.g_2
                while (true) {
                    val currentSize = ab.d_2.o(event, true)
                    val changes = event.a as List<*>
                    val previousSize = ab.d_2.o(event, false)
                    // The zoom factor is a ratio, and it is 1f when either value is zero, so no
                    // division by zero happens. For example, 300f over 200f gives 1.5f.
                    val zoomChange = if (currentSize == 0f || previousSize == 0f) 1f else currentSize / previousSize
                    val centroid = ab.d_2.n(event, true)
                    // 9205357640488583168L is the packed unspecified offset.
                    val pan = if (h1.c_2.c(centroid, 9205357640488583168L)) {
                        0L
                    } else {
                        h1.c_2.h(centroid, ab.d_2.n(event, false))
                    }
                    // Zoom and pan run only when the event has more than one change or the current
                    // zoom is already above 1.01f. So a single pointer moves a zoomed view but
                    // leaves an unzoomed one alone.
                    if (changes.size > 1 || (zoom.d() as Number).toFloat() > 1.01f) {
                        // For example, 4.5 times 1.5 gives 6.75, which is coerced to 5, and 1.2
                        // times 0.8 gives 0.96, which is coerced to 1.
                        val newZoom = ((zoom.d() as Number).toFloat() * zoomChange).coerceIn(1f, 5f)
                        ia.d0_2.v(handler as na.c_2, null, null, g2.d_2(zoom, newZoom, null, 1), 3)
                        // size is read as a Long with the x value in its high 32 bits and the y
                        // value in its low 32 bits.
                        val size = pointerScope.j.B
                        val extra = newZoom - 1
                        // Pan is limited to the area the zoomed content overhangs.
                        val maxX = (size shr 32).toInt() * extra / 2f
                        // For example, a high half of 1000 at newZoom 2 gives extra 1 and maxX
                        // 500, so x stays within -500..500.
                        val maxY = (size and 0xffffffffL).toInt() * extra / 2f
                        // At or below 1.01f the offset is reset to 0L instead of being clamped.
                        val newOffset = if (newZoom <= 1.01f) {
                            0L
                        } else {
                            val x = h1.c_2.e((offset.value as h1.c_2).a)
                            val clampedX = (h1.c_2.e(pan) + x).coerceIn(-maxX, maxX)
                            val y = h1.c_2.f((offset.value as h1.c_2).a)
                            hb.a_2.d(clampedX, (h1.c_2.f(pan) + y).coerceIn(-maxY, maxY))
                        }
                        offset.value = h1.c_2(newOffset)
                        (callback as (Boolean) -> Unit).invoke(newZoom > 1.01f)
                        // a() is called on each change whose u1.n_2.g(change, false) value is not
                        // 0L.
                        for (item in changes) {
                            val change = item as u1.p_2
                            if (!h1.c_2.c(u1.n_2.g(change, false), 0L)) {
                                change.a()
                            }
                        }
                    }
                    // The gesture ends once no pointer is pressed.
                    if (changes.none { (it as u1.p_2).d }) {
                        break
                    }
                    // The next event is read only after the stop check, so a final event with no
                    // pressed change is never followed by another read.
                    event = pointerScope.c(u1.h_2.Main) as u1.g_2
                }
            }
            else -> {
                val scope = subject as ia.a0_2
                val pressScope = state as s.t0_2
                // The s.s1_2 work is launched with 0 before the down change is read.
                ia.d0_2.v(scope, null, null, s.s1_2(pressScope, null, 0), 3)
                val down = s.y1_2.c(pointerScope, 3) as u1.p_2
                down.a()
                val onPress = handler
                // The press handler is launched only when it is not the same object as s.y1_2.a.
                if (onPress !== s.y1_2.a) {
                    ia.d0_2.v(scope, null, null, m0.m_2(onPress as Function3<*, *, *, *>, pressScope, down, null), 3)
                }
                val up = s.y1_2.e(pointerScope, u1.h_2.Main) as u1.p_2?
                if (up == null) {
                    ia.d0_2.v(scope, null, null, s.t1_2(pressScope, null, 0), 3)
                } else {
                    up.a()
                    ia.d0_2.v(scope, null, null, s.t1_2(pressScope, null, 1), 3)
                    val position = up.c
                    (callback as (h1.c_2) -> Unit).invoke(h1.c_2(position))
                }
            }
        }
    }
}
