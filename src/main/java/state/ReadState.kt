// Made-up readable name of androidx.compose.runtime.State that the decompiled code uses, joined to the real library.
package state

/** A read-only snapshot state (only .value is read). */
typealias ReadState<T> = androidx.compose.runtime.State<T>
