// Made-up name of androidx.compose.ui.platform.ComposeView that the decompiled code uses, joined to the real library.
package hostview

typealias ContentHostView = androidx.compose.ui.platform.ComposeView
