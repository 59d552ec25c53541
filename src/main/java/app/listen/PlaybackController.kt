/*
 * Keeps one shared playback state flow and a cached z_2 controller for ListenService, and turns
 * player snapshots into ListenState values. runWithController runs a callback at once on a cached
 * controller whose c.d() is true. Otherwise it stores the callback in listenCallback and builds a
 * new z_2 bound to a session token for ListenService. showNarration registers a Narration and then
 * routes a ControllerAction through runWithController. updateState and onStop write stateFlow, and
 * currentState is the same object, so readers of either see the same values.
 */
package app.listen

import app.player.y0_2
import android.content.ComponentName
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.d0_2
import app.news.ControllerAction
import com.norlator.app.listen.ListenService
import app.player.a
import app.player.c
import app.player.e
import app.player.l
import app.player.m
import app.player.o
import app.player.p
import e5.a
import e5.a0_2
import e5.c
import e5.a4_2
import e5.w_2
import e5.z_2
import i8.q_2
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The app-side remote for the [ListenService] playback.
 */
abstract class PlaybackController {

    companion object {
        @JvmField
        var controller: z_2? = null

        @JvmField
        var listenCallback: Function1<*, *> = fa.o_2(12)

        /**
         * A flow that updates when the playback state changes.
         */
        @JvmField
        val stateFlow: MutableStateFlow<ListenState> =
            MutableStateFlow(ListenState(0, "", false, false, 0f, 1f, null))

        /**
         * The current play state.
         */
        @JvmField
        val currentState: MutableStateFlow<ListenState> = stateFlow

        @JvmStatic
        fun runWithController(ctx: Context, callback: (z_2) -> Any?) {
            // A cached controller is used only if its c.d() returns true; otherwise control falls
            // through to building a new one, and the callback is not called here.
            var current = controller
            if (current != null) {
                if (!current.c.d()) {
                    current = null
                }
                if (current != null) {
                    callback(current)
                    return
                }
            }
            listenCallback = callback
            val sessionToken = a4_2(
                ctx.applicationContext,
                ComponentName(ctx.applicationContext, ListenService::class.java)
            )
            val appContext = ctx.applicationContext
            val bundle = Bundle.EMPTY
            val connectionCallback = ab.o_2(11)
            // Looper.myLooper() is null on a thread without a looper, so the main looper is used
            // instead; the controller, its handler and the Handler below all use whichever looper
            // is chosen.
            val looper = Looper.myLooper()
            val defaultLooper = looper ?: Looper.getMainLooper()
            val controllerHandler = a0_2(defaultLooper)
            val bitmapLoader = if (sessionToken.a.b()) {
                g6.e_2(d5.i_2(appContext))
            } else {
                null
            }
            val newController = z_2(
                appContext,
                sessionToken,
                bundle,
                connectionCallback,
                defaultLooper,
                controllerHandler,
                bitmapLoader
            )
            c5.o_2.e(Handler(defaultLooper), w_2(controllerHandler, newController, 0))
            controllerHandler.a(d0_2(11, controllerHandler), q_2.INSTANCE)
        }

        @JvmStatic
        fun showNarration(ctx: Context, narration: Narration) {
            // Keyed by the id as a string, so a narration with the same id replaces the earlier
            // entry.
            NarrationRegistry.narrations[narration.id.toString()] = narration
            runWithController(ctx, ControllerAction(2, narration))
        }

        @JvmStatic
        fun updateState(tag: y0_2) {
            // A missing or non-numeric item id becomes 0.
            val itemId = tag.p()?.a?.toIntOrNull() ?: 0
            val dur = tag.getDuration().takeIf { it > 0L } ?: 0L
            val totalChunks = if (tag.a() == 1) 0 else itemId
            val title = tag.m().a?.toString() ?: ""
            val isActive = tag.e() && tag.a() != 4
            val loading = tag.a() == 2
            // Example: o() of 30000 with a duration of 120000 gives 0.25 before the q call. State
            // 4 yields 1, and no positive duration yields 0.
            val progress = if (tag.a() == 4) {
                1f
            } else if (dur > 0L) {
                u5.a_2.q(tag.o().toFloat() / dur, 0f, 1f)
            } else {
                0f
            }
            val speed = tag.l().a
            val error = tag.c()?.message
            val newState = ListenState(totalChunks, title, isActive, loading, progress, speed, error)
            stateFlow.value = newState
        }

        /** After stop and clear: nothing is being read any more, so the listen bar goes away. */
        @JvmStatic
        fun onStop(controller: z_2) {
            // Speed is carried over from the previous state, so a chosen speed survives a stop.
            stateFlow.value = ListenState(0, "", false, false, 0f, stateFlow.value.speed, null)
        }
    }
}
