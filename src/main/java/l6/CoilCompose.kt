// R8 names of coil.compose (Coil 2.7) that the decompiled Java uses in package l6: k_2 = AsyncImagePainter (Java uses the real
// name), m_2.c = AsyncImageKt.Content, which Coil keeps private; this forwarder draws the same layout with foundation's Image.
package l6

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImagePainter

object m_2 {
    /**
     * Content(modifier, painter, contentDescription, alignment, contentScale) with R8's constant alpha 1, no colour filter
     * and clipToBounds: a layout of the constraints' minimum size, described, clipped and painted by [painter].
     */
    @JvmStatic
    @Composable
    fun c(modifier: Modifier, painter: AsyncImagePainter, contentDescription: String?, alignment: Alignment, contentScale: ContentScale) =
        Image(painter, contentDescription, modifier, alignment, contentScale)
}
