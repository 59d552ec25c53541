// R8 names of androidx.compose.foundation.text(.selection) and the pager that the decompiled code uses, joined to
// the real library.
package g0

import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.graphics.Color

/** TextSelectionColorsKt: a = LocalTextSelectionColors. */
object q0_2 {
    @JvmField val a: ProvidableCompositionLocal<TextSelectionColors> = LocalTextSelectionColors
}

/** TextSelectionColors(handleColor, backgroundColor), for Java callers (its constructor takes Colors). */
object TextSelectionR8 {
    @JvmStatic fun p0_2(handleColor: Long, backgroundColor: Long): TextSelectionColors =
        TextSelectionColors(Color(handleColor.toULong()), Color(backgroundColor.toULong()))
}

/** rememberPagerState's initializer { DefaultPagerState(initialPage, 0f, pageCount) } (the offset argument was 0). */
fun q_2(initialPage: Int, pageCount: () -> Any?): () -> PagerState = { y.d_2(initialPage, 0f, pageCount) }
