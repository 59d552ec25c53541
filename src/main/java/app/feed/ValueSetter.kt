/*
 * A single callable that writes its argument into a shared MutableState, with kind choosing how
 * the argument is cast and shaped first. String kinds may change case, keep only certain
 * characters, or cut the text to a length. Some length-limited kinds ignore input that is too long
 * instead of cutting it. Kind 18 returns a dispose result that clears the state, every other kind
 * returns Unit, and kinds not listed expect a Boolean.
 */
package app.feed

import android.webkit.WebView
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

class ValueSetter(val state: MutableState<Any?>, val kind: Int) : (Any?) -> Any? {
	override fun invoke(p1: Any?): Any? {
		when (kind) {
			0   -> state.value = (p1 as String).uppercase()
			1   -> {
				val inputString = p1 as String
				val result = buildString {
					for (char in inputString) {
						if (char.isDigit()) {
							append(char)
						}
					}
				}
				// For "12a-3456789" this keeps the digits "123456789" and stores "123456".
				state.value = (result.take(6))
			}
			2,5,6,7,8,9,10,11,12,13,17,20,21,22 -> state.value = p1 as String
			3   -> state.value = (p1 as String).lowercase().filter { it.isLetterOrDigit() || it == '_' }.take(24)
			4   -> state.value = (p1 as String).take(160)
			14  -> state.value = (p1 as FocusState).isFocused
			15  -> state.value = (p1 as List<*>)
			16  -> (p1 as String).let { if (it.length <= 2000) state.value = it }
			18  -> return with(p1 as DisposableEffectScope) { onDispose { state.value = null } }
			19  -> state.value = (p1 as WebView)
			23  -> state.value = (p1 as String).uppercase().filter { it.isLetterOrDigit() }.take(8)
			24  -> (p1 as String).let { if (it.length <= 20_000) state.value = it }
			25  -> (p1 as String).let { if (it.length <= 2000) state.value = it }
			26, 27   -> (p1 as String).let { if (it.length <= 500) state.value = it }
			28  -> (p1 as String).let { if (it.length <= 200) state.value = it }
			else -> state.value = p1 as Boolean
		}
		return Unit
	}
}
