/*
 * One callback object serves many unrelated interfaces: kind picks the branch in each method and
 * decides what payload is cast to, so a kind that does not match its payload fails with a
 * ClassCastException. The branches of b copy connection results and state into an e5.o0_2 session.
 * They recompute derived values in a fixed order because each value reads the ones set before it.
 * The other methods forward the payload to a player, a session or a database factory, and
 * registerListener adds the payload to shared collections in z0.m_2 under that object's lock.
 */
package app.player

import app.player.n_2
import app.player.v0_2
import app.player.w0_2
import android.app.PendingIntent
import android.content.Context
import android.media.session.MediaController
import android.media.session.MediaSession
import android.os.Bundle
import android.os.Looper
import android.os.RemoteException
import android.view.Surface

import e5.a4_2
import e5.g3_2
import e5.i3_2
import e5.j3_2
import e5.l3_2
import e5.q3_2
import e5.u3_2
import e5.x3_2
import e5.y3
import p0.a
import p0.b
import p0.c
import p0.D
import p0.d
import p0.e
import p0.f
import p0.g
import p0.h
import p0.k
import p0.l
import p0.m
import p0.p
import p0.s
import p0.t

class PlayerEventHandler(
    val kind: Int,
    val payload: Any?,
) : c5.h_2, g.b_2, e5.z0_2, i3_2, c5.d_2, g3_2, o5.b_2 {

    /**
     * The tag is ignored, and kind 3 sends b to the pending-intent branch.
     */
    constructor(tag: Int, intent: PendingIntent) : this(3, intent)

    override fun a(player: q3_2, previous: e5.l1_2?) {
        (payload as c5.d_2).accept(player)
    }

    // Command 27 is COMMAND_SET_VIDEO_SURFACE, command 19 is COMMAND_SET_PLAYLIST_METADATA.
    override fun accept(commands: Any?) {
        // Kind 7 carries a Surface payload and checks command 27. Every other kind checks command
        // 19 and does not read payload.
        when (kind) {
            7 -> {
                val nextSurface = payload as Surface?
                val session = commands as q3_2
                session.j0()
                val player = session.a
                player.z0()
                if (player.v0(27)) {
                    if (nextSurface != null) {
                        throw IllegalStateException("Missing implementation to handle COMMAND_SET_VIDEO_SURFACE")
                    }
                    player.z0()
                    if (player.v0(27)) {
                        throw IllegalStateException("Missing implementation to handle COMMAND_SET_VIDEO_SURFACE")
                    }
                }
            }
            else -> {
                val session = commands as q3_2
                session.j0()
                val player = session.a
                player.z0()
                if (player.v0(19)) {
                    throw IllegalStateException("Missing implementation to handle COMMAND_SET_PLAYLIST_METADATA")
                }
            }
        }
    }

    override fun b(session: e5.o0_2) {
        when (kind) {
            2 -> {
                val state = payload as x3_2
                // This applies only while session.d() holds and session.j is empty. The new state
                // replaces playerInfo.c through f only if its c is strictly larger and l3_2.e
                // accepts it. For example, with a previous c of 3, an incoming c of 5 updates the
                // info and an incoming c of 3 keeps the old info.
                if (session.d() && session.j.isEmpty()) {
                    val playerInfo = session.o
                    val previousCommands = playerInfo.c
                    if (previousCommands.c < state.c &&
                        l3_2.e(state, previousCommands)
                    ) {
                        session.o = playerInfo.f(state)
                    }
                }
            }
            3 -> {
                val pendingIntent = payload as PendingIntent?
                if (session.d() && session.p != pendingIntent) {
                    session.p = pendingIntent
                    val controller = session.a
                    c5.b_2.e(Looper.myLooper() == controller.e.looper)
                }
            }
            4 -> {
                val newExtras = payload as Bundle?
                if (session.d()) {
                    val previousState = session.s
                    val previousSessionState = session.t
                    // D is stored first because R reads session.D. s is rebuilt before t because Q
                    // takes the new session.s.
                    session.D = newExtras
                    session.s = e5.o0_2.R(
                        session.r, session.q, session.u, session.x, session.D
                    )
                    session.t = e5.o0_2.Q(
                        session.s, session.q, session.D, session.u, session.x
                    )
                    val stateUnchanged = session.s.equals(previousState)
                    session.t.equals(previousSessionState)
                    val controller = session.a
                    c5.b_2.e(Looper.myLooper() == controller.e.looper)
                    val listener = controller.d
                    // The listener fires only when the recomputed s differs from the previous one,
                    // so new extras that leave s equal notify nobody.
                    if (!stateUnchanged) {
                        listener.a()
                    }
                }
            }
            else -> {
                val s = payload as e5.k_2
                val superCallback = session.e
                val logger = session.a
                // A non-null y means a connection result was already applied, so a repeat is
                // logged and logger.t() runs instead of overwriting state.
                if (session.y != null) {
                    c5.b_2.i(
                        "MCImplBase",
                        "Cannot be notified about the connection result many times. " +
                            "Probably a bug or malicious app."
                    )
                    logger.t()
                } else {
                    val newCallback = s.c
                    val allowedCommands = s.n
                    val sessionToken = s.m
                    val sessionExtras = s.i

                    // y is set before anything else, so any later result hits the guard above.
                    session.y = newCallback
                    session.p = s.d
                    session.u = s.e
                    session.v = s.f
                    session.w = s.g
                    // x must exist before R and Q, which both take it.
                    val sessionCommands = e5.o0_2.F(
                        session.v, session.w
                    )
                    session.x = sessionCommands
                    session.q = s.k
                    session.r = s.l
                    session.s = e5.o0_2.R(
                        session.r, session.q, session.u, sessionCommands, sessionExtras
                    )
                    session.t = e5.o0_2.Q(
                        session.s, session.q, sessionExtras, session.u, session.x
                    )
                    val builder = e5.b2_2(4, 1)
                    for (i in 0 until allowedCommands.size) {
                        val commandButton = allowedCommands[i] as e5.b_2
                        val command: u3_2? = commandButton.a
                        if (command != null && command.a == 0) {
                            builder.o(command.b, commandButton)
                        }
                    }
                    builder.c()
                    session.o = s.j

                    val cb = newCallback
                    // The token from the result is preferred, with superCallback.a.i() as the
                    // fallback. With neither, no MediaController is created.
                    val tk: MediaSession.Token? = sessionToken ?: superCallback.a.i()
                    if (tk != null) {
                        session.z = MediaController(session.d, tk)
                    }
                    try {
                        // session.g is registered to be told when the remote binder dies. If the
                        // binder is already dead, a RemoteException is thrown, logger.t() runs and
                        // the method returns before session.l and D are set, leaving the fields
                        // assigned above in place.
                        cb.asBinder().linkToDeath(session.g, 0)
                    } catch (e: RemoteException) {
                        logger.t()
                        return
                    }
                    session.l = a4_2(
                        superCallback.a.a(), s.a, s.b, superCallback.a.g(), s.c, s.h, tk,
                    )
                    session.D = sessionExtras
                    // logger.s() runs only after the connection state is fully built.
                    logger.s()
                }
            }
        }
    }

    /**
     * Payload must be a p0.u0_2 whose value is a one-argument function, and id is passed straight
     * to it.
     */
    override fun c(id: Any?) {
        ((payload as p0.u0_2<*>).value as Function1<Any?, *>).invoke(id)
    }

    override fun d(session: e5.t1_2, commands: e5.l1_2, command: Int): Any? {
        when (kind) {
            6 -> return session.l(commands, payload as f8.h_2)
            else -> {
                val `bundle!` = payload as g3_2
                val result = i8.u_2.g
                // When session.j() is true nothing is forwarded, yet i8.u_2.g is still returned.
                if (!session.j()) {
                    `bundle!`.a(session.t, commands)
                    j3_2.Y(session, commands, command, y3(0))
                }
                return result
            }
        }
    }

    override fun e(configuration: o5.a_2): o5.c_2 {
        val ctx = payload as Context
        val name = configuration.b
        val callback = configuration.c
        // A null or empty database name is rejected. Otherwise the context, name and callback go
        // to p5.g_2 with both flags true.
        return if (name == null || name.length == 0) {
            throw IllegalArgumentException(
                "Must set a non-null database name to a configuration that uses the no backup directory."
            )
        } else {
            p5.g_2(ctx, name, callback, true, true)
        }
    }

    override fun f(w0: w0_2, n: n_2) {
        w0.D(payload as h9.k_2, v0_2(n))
    }

    fun registerListener() {
        when (kind) {
            12 -> {
                val listener = payload as p0.g_2
                // The read of h, the B0 call and the write back all happen under z0.m_2.b, so two
                // registrations cannot interleave between the read and the write.
                synchronized(z0.m_2.b) {
                    z0.m_2.h = n9.m_2.B0(z0.m_2.h as Iterable<p0.g_2>, listener)
                }
                // z0.m_2.a() runs outside the lock and only for kind 12. The Function2 branch
                // below updates g without calling it.
                z0.m_2.a()
            }
            else -> {
                val consumer = payload as Function2<*, *, *>
                synchronized(z0.m_2.b) {
                    z0.m_2.g = n9.m_2.B0(z0.m_2.g as Iterable<Function2<*, *, *>>, consumer)
                }
            }
        }
    }
}
