/*
 * Shrinks any decoded image whose longer side is over 2048 pixels so that side becomes 2048,
 * keeping the aspect ratio.
 */
package app.news

import android.graphics.ImageDecoder
import android.util.Size

class ImageDownscaleListener : ImageDecoder.OnHeaderDecodedListener {
    override fun onHeaderDecoded(decoder: ImageDecoder, info: ImageDecoder.ImageInfo, source: ImageDecoder.Source) {
        val max = 2048
        val size: Size = info.size
        val largest = maxOf(size.width, size.height)
        if (largest > max) {
            // For example, 4000x3000 scales by 0.512 to 2048x1536, and each side is held at 1
            // pixel or more.
            val scale = max.toFloat() / largest
            decoder.setTargetSize(
                (size.width * scale).toInt().coerceAtLeast(1),
                (size.height * scale).toInt().coerceAtLeast(1),
            )
        }
        decoder.isMutableRequired = false
    }
}
