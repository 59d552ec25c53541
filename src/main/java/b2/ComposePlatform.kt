// R8 names of androidx.compose.ui.platform that the decompiled code uses, joined to the real library.
package b2

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.Density

/** CompositionLocalsKt: f = LocalDensity. */
object b2_2 {
    @JvmField val f: ProvidableCompositionLocal<Density> = LocalDensity
}

typealias c2 = SoftwareKeyboardController

/** SoftwareKeyboardController.show(). */
fun SoftwareKeyboardController.b() = show()

typealias h1_2 = androidx.compose.ui.platform.PlatformTextInputSession

/** PlatformTextInputSession.view. */
val androidx.compose.ui.platform.PlatformTextInputSession.f: android.view.View get() = view
