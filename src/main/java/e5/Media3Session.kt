// R8 names of androidx.media3.session (media3 1.5.1) that the decompiled code uses, joined to the real library.
// PlaybackController inlines MediaController.Builder.buildAsync() and SwitchFunction / PlaybackSpeedSetter inline
// MediaController's player commands; the package-private constructor, holder, impl and thread check they reach are
// called by reflection.
@file:OptIn(UnstableApi::class)

package e5

import android.content.Context
import android.os.Bundle
import android.os.Looper
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.util.BitmapLoader
import androidx.media3.common.util.UnstableApi
import androidx.media3.session.MediaController
import androidx.media3.session.SessionToken
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.Executor

typealias z_2 = MediaController
typealias a4_2 = SessionToken

/**
 * MediaController's package-private constructor, as MediaController.Builder.buildAsync() calls it
 * (maxCommandsForMediaItems left at the builder's 0).
 */
fun z_2(
    context: Context, token: SessionToken, connectionHints: Bundle, listener: MediaController.Listener,
    applicationLooper: Looper, connectionCallback: Any, bitmapLoader: BitmapLoader?,
): MediaController = Media3Internals.controllerConstructor.newInstance(
    context, token, connectionHints, listener, applicationLooper, connectionCallback, bitmapLoader, 0,
) as MediaController

/** MediaControllerHolder(applicationLooper) (package-private): the future buildAsync returns. */
@Suppress("UNCHECKED_CAST")
fun a0_2(applicationLooper: Looper): ListenableFuture<MediaController> =
    Media3Internals.holderConstructor.newInstance(applicationLooper) as ListenableFuture<MediaController>

/** ListenableFuture.addListener(listener, executor). */
fun ListenableFuture<*>.a(listener: Runnable, executor: Executor) = addListener(listener, executor)

/** The runnable buildAsync posts to the application looper: holder.setController(controller). */
class w_2(private val holder: Any, private val controller: MediaController, @Suppress("unused") private val kind: Int) : Runnable {
    override fun run() {
        Media3Internals.holderSetController.invoke(holder, controller)
    }
}

/** MediaController's private verifyApplicationThread(). */
fun MediaController.v() {
    Media3Internals.verifyApplicationThread.invoke(this)
}

/** MediaController's private `impl` (its MediaControllerImpl). */
val MediaController.c: y_2
    get() = y_2(Media3Internals.controllerImpl.get(this)!!)

/** MediaController.MediaControllerImpl (a package-private interface), called by reflection. */
class y_2(private val impl: Any) {
    /** isConnected(). */
    fun d(): Boolean = call("isConnected") as Boolean

    /** seekBack(). */
    fun E() {
        call("seekBack")
    }

    /** seekForward(). */
    fun D() {
        call("seekForward")
    }

    /** stop(). */
    fun stop() {
        call("stop")
    }

    /** clearMediaItems(). */
    fun u() {
        call("clearMediaItems")
    }

    /** pause(). */
    fun z() {
        call("pause")
    }

    /** setPlaybackParameters(playbackParameters). */
    fun B(playbackParameters: PlaybackParameters) {
        Media3Internals.implType.getMethod("setPlaybackParameters", PlaybackParameters::class.java)
            .apply { isAccessible = true }.invoke(impl, playbackParameters)
    }

    private fun call(name: String): Any? =
        Media3Internals.implType.getMethod(name).apply { isAccessible = true }.invoke(impl)
}

/** SessionToken's private `impl` (its SessionTokenImpl). */
val SessionToken.a: SessionTokenImpl
    get() = SessionTokenImpl(this)

/** SessionToken.SessionTokenImpl (package-private). */
class SessionTokenImpl(private val token: SessionToken) {
    /** isLegacySession(). */
    fun b(): Boolean = Media3Internals.isLegacySession.invoke(token) as Boolean
}

private object Media3Internals {
    val implType: Class<*> = Class.forName("androidx.media3.session.MediaController\$MediaControllerImpl")
    val holderType: Class<*> = Class.forName("androidx.media3.session.MediaControllerHolder")
    val controllerConstructor: java.lang.reflect.Constructor<*> = MediaController::class.java.getDeclaredConstructor(
        Context::class.java, SessionToken::class.java, Bundle::class.java, MediaController.Listener::class.java,
        Looper::class.java, Class.forName("androidx.media3.session.MediaController\$ConnectionCallback"),
        BitmapLoader::class.java, Int::class.javaPrimitiveType,
    ).apply { isAccessible = true }
    val holderConstructor: java.lang.reflect.Constructor<*> =
        holderType.getDeclaredConstructor(Looper::class.java).apply { isAccessible = true }
    val holderSetController: java.lang.reflect.Method =
        holderType.getDeclaredMethod("setController", MediaController::class.java).apply { isAccessible = true }
    val verifyApplicationThread: java.lang.reflect.Method =
        MediaController::class.java.getDeclaredMethod("verifyApplicationThread").apply { isAccessible = true }
    val controllerImpl: java.lang.reflect.Field =
        MediaController::class.java.getDeclaredField("impl").apply { isAccessible = true }
    val isLegacySession: java.lang.reflect.Method =
        SessionToken::class.java.getDeclaredMethod("isLegacySession").apply { isAccessible = true }
}
