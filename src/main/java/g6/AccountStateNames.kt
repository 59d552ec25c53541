// R8's g6.i_2 is the app's AccountState (f = the load state, g = the reload), as the decompiled callers name it.
package g6

typealias i_2 = AccountState

val AccountState.f: Any? get() = state
val AccountState.g: () -> Unit get() = onAction
