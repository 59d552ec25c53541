/*
 * Packs many small one-argument functions into a single class, choosing which one runs by the
 * integer fixed at construction. Callers build an instance with a case number and pass it wherever
 * a function from one nullable value to another is expected. Cases range from casts and JSON field
 * reads to string formatting and media controller commands; several of them return Unit and matter
 * only for their side effects. The instance holds no state beyond the case number, so the same
 * instance can be called repeatedly.
 */
package app.mapping

import ba.d_2
import c5.b_2
import app.player.a
import app.player.e
import app.player.g
import app.player.h
import e5.c
import e5.v
import e5.y_2
import e5.z_2
import app.feed.CommonUtils
import format.StringFormats
import regex.j_2
import regex.q_2
import h2.k_2
import h2.t_2
import app.news.ui.w_2
import app.listen.PlaybackController
import m9.g_2
import app.news.AppData
import news.Story
import org.json.JSONObject
import java.util.Locale
import m9.f
import m9.g

/** Small functions grouped in one class; [caseIndex] selects the one that runs. */
class SwitchFunction(@JvmField val caseIndex: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        // Dispatch is purely on caseIndex; the argument is cast to whatever the chosen case
        // expects, so a mismatched argument fails with a cast exception.
        return when (caseIndex) {
            // Random number in [65536, Int.MAX_VALUE]
            0 -> d_2.g.a().nextInt(2147418112) + 65536
            1 -> value == null
            2 -> value
            3 -> q_2.p0(value as String)
            4 -> q_2.p0(value as String)
            5 -> q_2.p0(value as String)
            6 -> String.format("%02x", value as Byte)
            7 -> {
                // Font file check, ignoring any query string
                val lower = j_2.O0(value as String, '?').lowercase(Locale.ROOT)
                q_2.h0(lower, ".woff2", false) || q_2.h0(lower, ".woff", false)
                        || q_2.h0(lower, ".ttf", false) || q_2.h0(lower, ".otf", false)
            }
            8 -> {
                val pair = value as g_2
                "${pair.f}\t${pair.g}"
            }
            9 -> (value as g_2).f as String
            10 -> {
                // Indents a line by two spaces; blank lines are padded to the indent
                var line = value as String
                // When the C0 check holds, lines shorter than two characters become two spaces and
                // longer ones are returned unchanged; otherwise "ab" becomes "  ab".
                if (j_2.C0(line)) {
                    if (line.length < 2) {
                        line = "  "
                    }
                } else {
                    line = "  " + line
                }
                line
            }
            11 -> Unit
            12 -> Unit
            13 -> {
                val controller = value as z_2
                // v() runs before the implementation c is read; the connection check then decides
                // between logging and seeking.
                controller.v()
                val impl: y_2 = controller.c
                if (!impl.d()) {
                    b_2.n("MediaController", "The controller is not connected. Ignoring seekBack().")
                } else {
                    impl.E()
                }
                Unit
            }
            14 -> {
                val controller = value as z_2
                controller.v()
                val impl: y_2 = controller.c
                if (!impl.d()) {
                    b_2.n("MediaController", "The controller is not connected. Ignoring stop().")
                } else {
                    impl.stop()
                }
                // The second command repeats v() and re-reads c rather than reusing impl.
                controller.v()
                val impl2: y_2 = controller.c
                if (!impl2.d()) {
                    b_2.n("MediaController", "The controller is not connected. Ignoring clearMediaItems().")
                } else {
                    impl2.u()
                }
                // Runs after both commands whether or not the controller was connected.
                PlaybackController.onStop(controller)
                Unit
            }
            15 -> {
                val controller = value as z_2
                controller.v()
                val impl: y_2 = controller.c
                if (!impl.d()) {
                    b_2.n("MediaController", "The controller is not connected. Ignoring seekForward().")
                } else {
                    impl.D()
                }
                Unit
            }
            16 -> {
                // Toggles play/pause; restarts from the default position once playback has ended
                val controller = value as z_2
                // Pauses only when e() is true and a() is not 4; otherwise h() runs first if a()
                // is 4, then g().
                if (controller.e() && controller.a() != 4) {
                    controller.v()
                    val impl: y_2 = controller.c
                    if (!impl.d()) {
                        b_2.n("MediaController", "The controller is not connected. Ignoring pause().")
                    } else {
                        impl.z()
                    }
                } else {
                    if (controller.a() == 4) {
                        controller.h()
                    }
                    controller.g()
                }
                Unit
            }
            // A safe cast, so any other type yields null instead of throwing.
            17 -> value as? w_2
            18 -> {
                // Hour of the day in 12-hour form
                var hour = value as Int
                if (hour == 0) {
                    "midnight"
                } else if (hour == 12) {
                    "noon"
                } else {
                    val suffix: String
                    // Hours 1 to 11 keep their value; 13 and above drop 12, so 15 becomes 3 with "
                    // p.m." and 7 stays 7 with " a.m.".
                    if (1 <= hour && hour < 12) {
                        suffix = " a.m."
                    } else {
                        hour -= 12
                        suffix = " p.m."
                    }
                    StringFormats.formatWithSuffix(suffix, hour)
                }
            }
            19 -> {
                t_2.d(value as k_2)
                Unit
            }
            // optInt yields 0 when "id" is missing or not numeric.
            20 -> (value as JSONObject).optInt("id")
            21 -> (value as Story).id
            22 -> (value as Story).id
            23 -> AppData.getField(value as JSONObject, "id")
            24 -> AppData.getField(value as JSONObject, "key")
            25 -> Unit
            26 -> CommonUtils.concatStringInt("a", (value as JSONObject).optInt("id"))
            27 -> CommonUtils.concatStringInt("t", (value as JSONObject).optInt("id"))
            // Prefixes the id with "a", so id 42 gives the pieces "a" and 42; a missing id
            // contributes 0.
            28 -> {
                t_2.e(value as k_2, "Email address")
                Unit
            }
            else -> {
                // Every index not listed above, including negative ones, lands here.
                t_2.f(value as k_2)
                Unit
            }
        }
    }
}
