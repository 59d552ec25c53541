/*
 * Turns a no-argument block into a one-argument function whose kind, fixed at construction, picks
 * the result: an IntOffset with x zero and the block's number as y, or Unit after running the
 * block.
 */
package app.feed

import androidx.compose.ui.unit.IntOffset

internal class CallbackLambda(
    private val kind: Int,
    private val block: () -> Any?,
) : Function1<Any?, Any?> {

    override operator fun invoke(p: Any?): Any? {
        // Kinds 0-3 give a vertical offset from the block's value; the others only run the block
        when (kind) {
            0 -> {
                // The block must return a Number, and toInt truncates, so 12.9 gives an offset of
                // (0, 12).
                return IntOffset(0, (this.block.invoke() as Number).toInt())
            }
            1 -> {
                return IntOffset(0, (this.block.invoke() as Number).toInt())
            }
            2 -> {
                return IntOffset(0, (this.block.invoke() as Number).toInt())
            }
            3 -> {
                return IntOffset(0, (this.block.invoke() as Number).toInt())
            }
            4 -> {
                // A null or non-Throwable argument makes this cast throw before the block runs.
                p as Throwable
                this.block.invoke()
                return Unit
            }
            5 -> {
                this.block.invoke()
                return Unit
            }
            else -> {
                p as Throwable
                this.block.invoke()
                return Unit
            }
        }
    }
}
