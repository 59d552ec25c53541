package app.listen

import java.util.concurrent.ConcurrentHashMap

/**
 * Narrations handed from the app to ListenService, keyed by the media id (the story id as a
 * string). The service resolves a controller's bare MediaItem(mediaId) here.
 */
object NarrationRegistry {
    @JvmField
    val narrations: MutableMap<String, Narration> = ConcurrentHashMap()
}
