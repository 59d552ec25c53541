// Made-up name of androidx.compose.ui.input.pointer.PointerInputChange that the decompiled code uses, joined to the real library.
package pointer

typealias PointerInputChange = androidx.compose.ui.input.pointer.PointerInputChange
