// R8 member names of Compose font types used in package app.widget.ui, joined to the real library (Kotlin finds
// these extensions only in the caller's package).
package app.widget.ui

import androidx.compose.ui.text.font.FontWeight

/** FontWeight.Normal under its R8 static name (see o2.FontWeights). */
internal val FontWeight.Companion.j: FontWeight get() = o2.FontWeights.j

/** FontWeight.weight */
internal val FontWeight.f: Int get() = weight
