// Made-up readable names of androidx.compose.runtime that the decompiled code uses, joined to the real library.
@file:Suppress("unused")

package runtime

typealias Composer = androidx.compose.runtime.Composer
/** ComposerImpl (internal), seen through its public interface Composer. */
typealias ComposerImpl = androidx.compose.runtime.Composer
typealias MutableState = androidx.compose.runtime.MutableState<Any?>
typealias State = androidx.compose.runtime.State<Any?>
typealias StateValue<T> = androidx.compose.runtime.State<T>

/** ComposerImpl.end(isNode): end(false) closes a replace group, end(true) closes a node. */
fun Composer.end(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()

/** Updater.set, updateChangedFlags, DisposableEffect and composeRuntimeError. */
object ComposerHelpers {
    fun set(value: Any?, composer: Composer, block: Function2<Nothing, Nothing, Unit>) = p0.d_2.Z(value, composer, block)

    fun updateChangedFlags(flags: Int): Int = p0.d_2.d0(flags)

    fun disposableEffect(key1: Any?, effect: Function1<Nothing, Any?>, composer: Composer) =
        p0.d_2.d(key1, effect, composer)

    fun composeRuntimeError(message: String): Nothing = p0.d_2.c0(message)
}
