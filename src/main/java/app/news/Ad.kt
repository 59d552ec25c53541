package app.news

/**
 * Value type: two ads are equal only if all six fields match.
 */
data class Ad(val slot: String, val img: String, val w: Int, val h: Int, val alt: String, val url: String) {
    /** The list key of an ad: its image, which differs between ads of one slot. */
    val id: String get() = img
}
