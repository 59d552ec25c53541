/*
 * Speaks a story aloud as a media3 player whose state lives on the main looper. The controller
 * sets the media items, which looks up the narration in the registry, then prepares. Prepare goes
 * to READY, or to BUFFERING while the speech engine is still starting, and onEngineReady finishes
 * that start later. Each paragraph is one utterance tagged with its index. SpeechCallback runs
 * onUtteranceDone or onUtteranceError on the handler, which advances to the next paragraph or
 * fails. The reported position is the paragraph's start plus the time spent sounding, scaled by
 * speed.
 */
package app.listen

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.speech.tts.TextToSpeech
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.SimpleBasePlayer
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture

/**
 * The narration player behind ListenService: a media3 player that speaks its item's [Narration]
 * (looked up in [NarrationRegistry] by media id) one paragraph per utterance with TextToSpeech.
 * Times are estimated from the text at speed 1 (Narration.estimateDurationMs); a seek or a pause
 * goes to the start of a paragraph, because an utterance can't be resumed midway.
 */
class RemoteViewsOwner(context: Context) : SimpleBasePlayer(Looper.getMainLooper()) {
    /** Speech-engine callbacks come from the engine's threads; they are posted here. */
    val handler = Handler(Looper.getMainLooper())

    /**
     * The init result is posted to handler so that onEngineReady changes state on the main looper.
     * Until then engineReady and engineFailed are both false, and handlePrepare treats that as
     * BUFFERING.
     */
    private val tts = TextToSpeech(context.applicationContext) { status -> handler.post { onEngineReady(status == TextToSpeech.SUCCESS) } }
    private var engineReady = false
    private var engineFailed = false
    private var items: List<MediaItem> = emptyList()
    private var narration: Narration? = null
    /**
     * The index of the paragraph being spoken or due next; it equals paragraphs.size once the
     * story has been read through.
     */
    private var paragraph = 0
    // elapsedRealtime when the current paragraph began to sound, 0 while nothing is sounding.
    private var soundingSince = 0L
    private var playWhenReady = false
    private var playbackState = Player.STATE_IDLE
    private var speed = 1f
    private var error: PlaybackException? = null

    init {
        tts.setOnUtteranceProgressListener(SpeechProgressListener(this))
    }

    private val commands = Player.Commands.Builder().addAll(
        Player.COMMAND_PLAY_PAUSE, Player.COMMAND_PREPARE, Player.COMMAND_STOP, Player.COMMAND_RELEASE,
        Player.COMMAND_SEEK_BACK, Player.COMMAND_SEEK_FORWARD, Player.COMMAND_SEEK_IN_CURRENT_MEDIA_ITEM,
        Player.COMMAND_SEEK_TO_DEFAULT_POSITION, Player.COMMAND_SET_SPEED_AND_PITCH, Player.COMMAND_SET_MEDIA_ITEM,
        Player.COMMAND_CHANGE_MEDIA_ITEMS, Player.COMMAND_GET_CURRENT_MEDIA_ITEM, Player.COMMAND_GET_TIMELINE,
        Player.COMMAND_GET_METADATA,
    ).build()

    /** Where paragraph [index] starts, in ms of speech at speed 1. */
    private fun startOf(index: Int): Long =
        Narration.estimateDurationMs(1f, narration?.paragraphs?.take(index)?.sumOf { it.length } ?: 0)

    /**
     * The whole story's estimated length at speed 1, from its word count; 0 with no narration.
     */
    private fun durationMs(): Long = narration?.let { Narration.estimateDurationMs(1f, it.wordCount) } ?: 0L

    private fun positionMs(): Long {
        val start = startOf(paragraph)
        if (soundingSince == 0L) return start
        // Example: a paragraph starting at 4000 ms that has sounded for 2000 ms at speed 1.5 gives
        // 4000 + 3000 = 7000. The result is capped at the next paragraph's start, so a short
        // estimate never moves the position past the paragraph being spoken.
        val spoken = ((SystemClock.elapsedRealtime() - soundingSince) * speed).toLong()
        return minOf(start + spoken, startOf(paragraph + 1))
    }

    /** The paragraph that is being read at [positionMs]. */
    private fun paragraphAt(positionMs: Long): Int {
        val count = narration?.paragraphs?.size ?: 0
        var index = 0
        // Linear scan: with paragraph starts 0, 3000 and 7000, position 5000 gives index 1. A
        // position past the last start gives the last paragraph, and an empty narration gives 0.
        while (index + 1 < count && startOf(index + 1) <= positionMs) index++
        return index
    }

    override fun getState(): State {
        val builder = State.Builder()
            .setAvailableCommands(commands)
            .setPlayWhenReady(playWhenReady, Player.PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST)
            .setPlaybackParameters(PlaybackParameters(speed))
            .setPlayerError(error)
        if (items.isEmpty()) {
            // An empty playlist may only be idle or ended.
            return builder.setPlaybackState(if (playbackState == Player.STATE_IDLE) Player.STATE_IDLE else Player.STATE_ENDED).build()
        }
        val data = items.map {
            // media3 takes durations in microseconds, hence ms * 1000.
            MediaItemData.Builder(it.mediaId).setMediaItem(it).setDurationUs(durationMs() * 1000).setIsSeekable(true).build()
        }
        // Item 0 is always the current one. The position is a supplier, so media3 reads it live
        // between invalidations.
        return builder.setPlaylist(data).setCurrentMediaItemIndex(0).setPlaybackState(playbackState)
            .setContentPositionMs(PositionSupplier { positionMs() }).build()
    }

    private fun speak() {
        val paragraphs = narration?.paragraphs ?: return
        // Reading past the last paragraph ends playback. Clearing soundingSince makes the position
        // stay at that paragraph's start.
        if (paragraph >= paragraphs.size) {
            soundingSince = 0L
            playbackState = Player.STATE_ENDED
            return
        }
        // The rate is set before each utterance because speed may have changed since the last one.
        tts.setSpeechRate(speed)
        // QUEUE_FLUSH drops anything still queued. The paragraph index as utterance id lets the
        // callbacks tell the current utterance from stale ones.
        tts.speak(paragraphs[paragraph], TextToSpeech.QUEUE_FLUSH, null, paragraph.toString())
    }

    private fun silence() {
        tts.stop()
        soundingSince = 0L
    }

    private fun fail(message: String) {
        silence()
        error = PlaybackException(message, null, PlaybackException.ERROR_CODE_UNSPECIFIED)
        playbackState = Player.STATE_IDLE
        // Clearing playWhenReady means a later prepare won't start speaking until play is asked
        // again.
        playWhenReady = false
    }

    private fun onEngineReady(ok: Boolean) {
        engineReady = ok
        engineFailed = !ok
        if (!ok) {
            // Only a requested playback reports the failure here; an idle player gets it from
            // handlePrepare's engineFailed branch instead.
            if (playbackState != Player.STATE_IDLE) fail("Text-to-speech isn't available on this device")
        } else if (playbackState == Player.STATE_BUFFERING) {
            playbackState = Player.STATE_READY
            if (playWhenReady) speak()
        }
        // Engine events aren't player commands, so the new state is announced with
        // invalidateState.
        invalidateState()
    }

    fun onUtteranceStart() {
        soundingSince = SystemClock.elapsedRealtime()
        invalidateState()
    }

    fun onUtteranceDone(utteranceId: String) {
        // An utterance replaced by a seek or a new item still reports; only the current one counts.
        if (utteranceId != paragraph.toString() || !playWhenReady || playbackState != Player.STATE_READY) return
        soundingSince = 0L
        paragraph++
        speak()
        invalidateState()
    }

    fun onUtteranceError(utteranceId: String) {
        // Stale utterance ids are ignored, as in onUtteranceDone.
        if (utteranceId != paragraph.toString()) return
        fail("The story couldn't be read aloud")
        invalidateState()
    }

    override fun handleSetMediaItems(mediaItems: MutableList<MediaItem>, startIndex: Int, startPositionMs: Long): ListenableFuture<*> {
        silence()
        items = mediaItems.toList()
        narration = items.firstOrNull()?.let { NarrationRegistry.narrations[it.mediaId] }
        // C.TIME_UNSET asks for the default position, which is the story's first paragraph.
        paragraph = if (startPositionMs == C.TIME_UNSET) 0 else paragraphAt(startPositionMs)
        error = null
        // A new item after ENDED becomes READY, so it can play without another prepare; IDLE stays
        // IDLE until prepare.
        if (playbackState == Player.STATE_ENDED) playbackState = Player.STATE_READY
        if (playbackState == Player.STATE_READY && playWhenReady) speak()
        return Futures.immediateVoidFuture()
    }

    override fun handleRemoveMediaItems(fromIndex: Int, toIndex: Int): ListenableFuture<*> {
        silence()
        // Keeps the items outside the half-open range [fromIndex, toIndex).
        items = items.filterIndexed { i, _ -> i < fromIndex || i >= toIndex }
        if (items.isEmpty()) {
            narration = null
            paragraph = 0
        }
        return Futures.immediateVoidFuture()
    }

    override fun handlePrepare(): ListenableFuture<*> {
        error = null
        // The order matters: a missing narration is reported before an engine failure. An engine
        // that is still starting gives BUFFERING.
        when {
            narration == null -> fail("This story has nothing to read aloud")
            engineFailed -> fail("Text-to-speech isn't available on this device")
            engineReady -> playbackState = Player.STATE_READY
            else -> playbackState = Player.STATE_BUFFERING
        }
        if (playbackState == Player.STATE_READY && playWhenReady) speak()
        return Futures.immediateVoidFuture()
    }

    override fun handleSetPlayWhenReady(playWhenReady: Boolean): ListenableFuture<*> {
        this.playWhenReady = playWhenReady
        if (playbackState == Player.STATE_READY) {
            // Pausing stops the utterance, so resuming restarts the current paragraph from its
            // beginning.
            if (playWhenReady) speak() else silence()
        }
        return Futures.immediateVoidFuture()
    }

    override fun handleSeek(mediaItemIndex: Int, positionMs: Long, seekCommand: Int): ListenableFuture<*> {
        silence()
        // The media item index is not used, since only item 0 is ever current; the position is
        // rounded down to the start of its paragraph.
        paragraph = if (positionMs == C.TIME_UNSET) 0 else paragraphAt(positionMs)
        if (playbackState == Player.STATE_ENDED) playbackState = Player.STATE_READY
        if (playbackState == Player.STATE_READY && playWhenReady) speak()
        return Futures.immediateVoidFuture()
    }

    override fun handleSetPlaybackParameters(playbackParameters: PlaybackParameters): ListenableFuture<*> {
        speed = playbackParameters.speed
        // The engine takes the new rate from the next utterance, so the paragraph starts again.
        if (soundingSince != 0L) {
            // Only a paragraph that is sounding is restarted; otherwise the next speak picks up
            // the new rate.
            silence()
            speak()
        }
        return Futures.immediateVoidFuture()
    }

    override fun handleStop(): ListenableFuture<*> {
        silence()
        playbackState = Player.STATE_IDLE
        return Futures.immediateVoidFuture()
    }

    override fun handleRelease(): ListenableFuture<*> {
        silence()
        // Shutting down frees the engine, so this player can't speak again after release.
        tts.shutdown()
        return Futures.immediateVoidFuture()
    }
}
