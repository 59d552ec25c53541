// Made-up readable name of androidx.compose.runtime.saveable that the decompiled code uses, joined to the real library.
package saveable

typealias StateRegistry = androidx.compose.runtime.saveable.SaveableStateRegistry
