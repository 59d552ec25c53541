package app.feed

import androidx.compose.runtime.MutableState
import app.listen.ListenState

/**
 * One-argument callbacks that write into `state`, selected by `kind`: capped text input,
 * toggles, the code field and content descriptions read from the state.
 */
internal class StateSetterLambda(
    private val state: MutableState<Any?>,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> h2.t_2.e(arg as h2.k_2, if ((state.value as ListenState).playing) "Pause" else "Play")
            // Input over 1000 characters is dropped and the previous text kept. Kinds 2 and 8 cut
            // to length instead.
            1 -> { val n = arg as String; if (n.length <= 1000) state.value = n; return Unit }
            2 -> state.value = (arg as String).take(500)
            3 -> state.value = (arg as Boolean)
            4 -> state.value = (arg as Boolean)
            // appends a space and puts the cursor after it
            5 -> state.value = (arg as String).let { "${it} ".let { s -> p2.y_2(4, g6.f_2.e(it.length + 1, it.length + 1), s) } }
            6 -> state.value = (arg as Selection)
            7 -> { val n = arg as String; if (n.length <= 2000) state.value = n; return Unit }
            8 -> state.value = (arg as String).take(80)
            // Reads, for example, "Six-digit code, 2 of 6 entered".
            9 -> h2.t_2.e(arg as h2.k_2, "Six-digit code, ${(state.value as p2.y_2).a.f.length} of 6 entered")
            else -> state.value = (arg as String).take(20)
        }
        return Unit
    }

}
