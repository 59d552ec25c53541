// androidx.media3.session.MediaController (media3 1.5.1) under the readable names the decompiled UiLambda uses
// (its inlined setMediaItem / play path), joined to the real library. verifyApplicationThread and the
// MediaControllerImpl are private / package-private, so they are reached by reflection.
@file:OptIn(UnstableApi::class)

package playback

import androidx.media3.common.MediaItem
import androidx.media3.common.util.UnstableApi
import androidx.media3.session.MediaController

typealias Controller = MediaController

/** MediaController.getCurrentMediaItem(). */
fun MediaController.currentItem(): MediaItem? = currentMediaItem

/** MediaController.getPlaybackState(). */
fun MediaController.playbackState(): Int = playbackState

/** MediaController.seekToDefaultPosition(). */
fun MediaController.seekToStart() = seekToDefaultPosition()

/** MediaController's private verifyApplicationThread(). */
fun MediaController.checkThread() {
    ControllerInternals.verifyApplicationThread.invoke(this)
}

/** MediaController's private `impl`. */
val MediaController.impl: ControllerImpl
    get() = ControllerImpl(ControllerInternals.impl.get(this)!!)

/** MediaController.MediaControllerImpl (a package-private interface), called by reflection. */
class ControllerImpl(private val impl: Any) {
    /** isConnected(). */
    fun isConnected(): Boolean =
        ControllerInternals.implType.getMethod("isConnected").apply { isAccessible = true }.invoke(impl) as Boolean

    /** setMediaItem(mediaItem). */
    fun setItem(item: MediaItem) {
        ControllerInternals.implType.getMethod("setMediaItem", MediaItem::class.java)
            .apply { isAccessible = true }.invoke(impl, item)
    }
}

private object ControllerInternals {
    val implType: Class<*> = Class.forName("androidx.media3.session.MediaController\$MediaControllerImpl")
    val verifyApplicationThread: java.lang.reflect.Method =
        MediaController::class.java.getDeclaredMethod("verifyApplicationThread").apply { isAccessible = true }
    val impl: java.lang.reflect.Field = MediaController::class.java.getDeclaredField("impl").apply { isAccessible = true }
}

/** androidx.media3.session.SessionResult. */
typealias OperationResult = androidx.media3.session.SessionResult
