// R8 names of androidx.media3.common's Player (media3 1.5.1) that the decompiled code uses (R8 put them in package
// app.player), joined to the real library.
package app.player

import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player

typealias y0_2 = Player
typealias s0_2 = PlaybackParameters

/** Player.getPlaybackState(). */
fun Player.a(): Int = playbackState

/** Player.getPlayerError(). */
fun Player.c(): PlaybackException? = playerError

/** Player.getPlayWhenReady(). */
fun Player.e(): Boolean = playWhenReady

/** Player.play(). */
fun Player.g() = play()

/** Player.seekToDefaultPosition(). */
fun Player.h() = seekToDefaultPosition()

/** Player.getPlaybackParameters(). */
fun Player.l(): PlaybackParameters = playbackParameters

/** Player.getMediaMetadata(). */
fun Player.m(): MediaMetadata = mediaMetadata

/** Player.getCurrentPosition(). */
fun Player.o(): Long = currentPosition

/** Player.getCurrentMediaItem(). */
fun Player.p(): MediaItem? = currentMediaItem

/** MediaItem.mediaId. */
val MediaItem.a: String get() = mediaId

/** MediaMetadata.title. */
val MediaMetadata.a: CharSequence? get() = title

/** PlaybackParameters.speed. */
val PlaybackParameters.a: Float get() = speed
