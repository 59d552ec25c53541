// Constraints.value (the packed constraints) for the decompiled code, which passes constraints as longs. The property is
// @PublishedApi internal and its JVM getter is mangled, so this file reaches it with the invisible-reference suppression.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package v2

import androidx.compose.ui.unit.Constraints

/** Constraints.value. */
fun constraintsValue(constraints: Constraints): Long = constraints.value
