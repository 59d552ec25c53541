package app.listen

/**
 * Playback state published by [PlaybackController].
 */
data class ListenState(
    val id: Int,
    val title: String,
    val playing: Boolean,
    val loading: Boolean,
    // Position within the current item, from 0 to 1.
    val progress: Float,
    val speed: Float,
    // Message of the player error, or null if there is no error.
    val error: String?,
) {
    val isPlaying: Boolean get() = playing
}
