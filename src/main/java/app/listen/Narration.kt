package app.listen

import java.util.ArrayList

/**
 * An article prepared for reading aloud.
 */
data class Narration(
    val id: Int,
    val title: String,
    val kicker: String,
    val image: String,
    val url: String,
    val paragraphs: ArrayList<String>
    ) {

    companion object {
        // Estimated time in milliseconds to read [totalWords] at [speed].
        @JvmStatic
        fun estimateDurationMs(speed: Float, totalWords: Int): Long {
            // At speed 1, 300 words give 300 / 15 * 1000 = 20000 ms; speed 2 halves it.
            return (totalWords / (speed * 15f) * 1000).toLong()
        }
    }
    val wordCount = paragraphs.sumOf { it.length }

}
