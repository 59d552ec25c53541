// DeferredAction2 kind 4's MediaPlayer listeners under the names it uses: the app's Media/Playback listeners (same captures, same order).
package app.feed

typealias AudioPreparedListener = MediaPreparedListener
typealias AudioCompletionListener = PlaybackCompletionListener
typealias AudioErrorListener = PlaybackErrorListener
