// R8 name of androidx.compose.ui.platform.TestTagKt that the decompiled code uses, joined to the real library.
package androidx.compose.ui.platform

import androidx.compose.ui.Modifier

/** TestTagKt: a = testTag. */
object a_2 {
    @JvmStatic fun a(modifier: Modifier, tag: String): Modifier = modifier.testTag(tag)
}
