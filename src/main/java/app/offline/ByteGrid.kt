/*
 * Bundles a byte grid, an offset-mapping checker, a tween animation spec and a 256-way node or
 * leaf into one type, so one class can serve both the OffsetMapping and the animation interfaces.
 * Each constructor fixes mode and fills storage, columns and rows. The cell, mapping and animation
 * methods each cast storage to the type their mode expects, so calling one that does not fit the
 * instance's mode throws ClassCastException. The animation timing and the mapping bounds are both
 * read back from columns and rows.
 */
package app.offline

import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FloatTweenSpec
import androidx.compose.animation.core.VectorizedDurationBasedAnimationSpec
import androidx.compose.animation.core.VectorizedFloatAnimationSpec
import androidx.compose.ui.text.input.OffsetMapping
import app.pool.ItemPool

/**
 * One class for several small holders, told apart by [mode]:
 * 0 keeps an action, 1 checks another [OffsetMapping]'s results against both lengths,
 * 4 is a tween animation spec, 5 is either a node with 256 child slots or a leaf with a value
 * and a bit count from 1 to 8, and other modes of the (columns, rows, mode) constructor hold a
 * row-by-row array of byte cells.
 */
@Suppress("UNCHECKED_CAST")
class ByteGrid : OffsetMapping, VectorizedDurationBasedAnimationSpec<AnimationVector> {
    val mode: Int
    val storage: Any?
    val columns: Int
    val rows: Int

    constructor(columns: Int, rows: Int, mode: Int) {
        this.mode = mode
        when (mode) {
            5 -> {
                storage = null
                this.columns = columns
                // Keeps only the low three bits of rows and maps 0 to 8, so a leaf's bit count is
                // always 1 to 8: rows 11 gives 3, and rows 8 or 16 gives 8.
                val bits = rows and 7
                this.rows = if (bits == 0) 8 else bits
            }
            else -> {
                // Cells are stored row-major as storage[row][column] and all start at 0, so a cell
                // reads its row first.
                storage = Array(rows) { ByteArray(columns) }
                this.columns = columns
                this.rows = rows
            }
        }
    }

    /**
     * Mode 1 wraps another mapping; columns and rows become the length bounds its results are
     * checked against.
     */
    constructor(delegate: OffsetMapping, columns: Int, rows: Int) {
        mode = 1
        storage = delegate
        this.columns = columns
        this.rows = rows
    }

    constructor(mode: Int) {
        this.mode = mode
        when (mode) {
            5 -> {
                // A node starts with 256 empty child slots, one per byte value, and keeps columns
                // and rows at 0.
                storage = arrayOfNulls<ByteGrid>(256)
                columns = 0
                rows = 0
            }
            else -> {
                // Any mode other than 5 here holds an ItemPool(3), with columns and rows fixed at
                // 8000.
                storage = ItemPool(3)
                columns = 8000
                rows = 8000
            }
        }
    }

    constructor(columns: Int, rows: Int, action: Function0<*>) {
        mode = 0
        this.columns = columns
        this.rows = rows
        storage = action
    }

    constructor(columns: Int, rows: Int, easing: Easing) {
        mode = 4
        this.columns = columns
        this.rows = rows
        // columns becomes the tween's duration and rows its delay, in milliseconds, which
        // durationMillis and delayMillis below report back.
        storage = VectorizedFloatAnimationSpec<AnimationVector>(FloatTweenSpec(columns, rows, easing))
    }

    /**
     * Always returns the delegate's result unchanged. The check runs only for offsets from 0 to
     * rows, and it passes the result, columns and the offset to validateTransformedToOriginal.
     */
    override fun transformedToOriginal(offset: Int): Int {
        val original = (storage as OffsetMapping).transformedToOriginal(offset)
        if (offset in 0..rows) {
            validateTransformedToOriginal(original, columns, offset)
        }
        return original
    }

    /**
     * Mirrors transformedToOriginal with the bounds swapped: it checks only offsets from 0 to
     * columns, and it validates the result against rows.
     */
    override fun originalToTransformed(offset: Int): Int {
        val transformed = (storage as OffsetMapping).originalToTransformed(offset)
        if (offset in 0..columns) {
            validateOriginalToTransformed(transformed, rows, offset)
        }
        return transformed
    }

    /** Reads the cell at ([column], [row]). */
    fun getCell(column: Int, row: Int): Byte = (storage as Array<ByteArray>)[row][column]

    /**
     * Value and velocity both defer to the wrapped tween, so they are only valid for instances
     * built with an Easing.
     */
    override fun getValueFromNanos(
        playTimeNanos: Long,
        initialValue: AnimationVector,
        targetValue: AnimationVector,
        initialVelocity: AnimationVector,
    ): AnimationVector =
        (storage as VectorizedFloatAnimationSpec<AnimationVector>)
            .getValueFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity)

    override fun getVelocityFromNanos(
        playTimeNanos: Long,
        initialValue: AnimationVector,
        targetValue: AnimationVector,
        initialVelocity: AnimationVector,
    ): AnimationVector =
        (storage as VectorizedFloatAnimationSpec<AnimationVector>)
            .getVelocityFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity)

    /** Stores [value] in the cell at ([column], [row]). */
    fun setCell(column: Int, row: Int, value: Int) {
        (storage as Array<ByteArray>)[row][column] = value.toByte()
    }

    /**
     * Reads the plain fields, which match the tween's timing only when the instance was built
     * through the Easing constructor.
     */
    override val delayMillis: Int
        get() = rows

    override val durationMillis: Int
        get() = columns

    /** In mode 3, prints the cells as ` 0`, ` 1` or blanks for any other value, one line per row. */
    override fun toString(): String {
        when (mode) {
            3 -> {
                // Reserves two characters per cell plus 2. For 3 columns and 2 rows it reserves
                // 14, and the output is 2 × (6 + 1) = 14 characters including newlines.
                val text = StringBuilder(columns * 2 * rows + 2)
                for (row in 0 until rows) {
                    val cells = (storage as Array<ByteArray>)[row]
                    for (column in 0 until columns) {
                        when (cells[column]) {
                            0.toByte() -> text.append(" 0")
                            1.toByte() -> text.append(" 1")
                            else -> text.append("  ")
                        }
                    }
                    text.append('\n')
                }
                return text.toString()
            }
            else -> return super.toString()
        }
    }
}
