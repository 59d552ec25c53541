// Constraints.value (the packed constraints) for the decompiled code, which passes constraints as longs. The property is
// @PublishedApi internal and the JVM getter is mangled, so this file reaches it with the invisible-reference suppression.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unit

/** Constraints.value. */
val androidx.compose.ui.unit.Constraints.value: Long get() = this.value
