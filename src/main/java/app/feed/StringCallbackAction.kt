/*
 * A zero-argument action that forwards text to callback. Kinds 0 and 1 pass text as it is, and any
 * other kind throws on a null text.
 */
package app.feed

class StringCallbackAction(
    val kind: Int,
    val text: String?,
    val callback: (String?) -> Unit,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> callback.invoke(text)
            1 -> callback.invoke(text)
            else -> callback.invoke(text!!)
        }
    }
}
