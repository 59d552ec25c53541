/*
 * Converts an android Matrix, filled by a transformer callback for a given input, into a cached
 * float array, and derives a cached inverse array from that array. getInverseMatrix always goes
 * through getMatrix, so both arrays follow the same input. invalidate sets both dirty flags, and
 * the next calls rebuild the arrays. Two Matrix objects take turns as the scratch matrix and the
 * last-seen matrix, so a transform that has not changed skips re-extracting the values.
 */
package app.player

import android.graphics.Matrix

class MatrixCache {
    var transformer: Function2<Any?, Matrix, *>? = null
    var matrix: Any? = null
    var lastMatrix: Any? = null
    var inverseMatrix: Any? = null
    var matrixValues: Any? = null
    var matrixDirty = false
    var inverseDirty = false
    var inverseValid = false

    constructor() {
        lastMatrix = f8.u_2.l
        // Only inverseDirty is set here. matrixDirty stays false, so getMatrix returns
        // matrixValues as assigned below without calling the transformer.
        inverseDirty = true
        f8.h_2.g
        matrixValues = f8.p_2.j
    }

    constructor(transformer: Function2<Any?, Matrix, *>) {
        this.transformer = transformer
        matrixDirty = true
        inverseDirty = true
        inverseValid = true
    }

    fun getInverseMatrix(input: Any?): FloatArray? {
        var inverse = inverseMatrix as FloatArray?
        if (inverse == null) {
            inverse = i1.g0_2.a()
            inverseMatrix = inverse
        }
        if (inverseDirty) {
            // The Boolean from b2.v0_2.t becomes inverseValid and is kept until the next
            // invalidate, so a false result makes every call return null until then.
            inverseValid = b2.v0_2.t(getMatrix(input), inverse)
            inverseDirty = false
        }
        if (inverseValid) {
            return inverse
        }
        return null
    }

    fun getMatrix(input: Any?): FloatArray {
        var values = matrixValues as FloatArray?
        if (values == null) {
            values = i1.g0_2.a()
            matrixValues = values
        }
        if (!matrixDirty) {
            return values
        }
        var current = matrix as Matrix?
        if (current == null) {
            current = Matrix()
            matrix = current
        }
        transformer!!.invoke(
            input,
            current,
        )
        val previous = lastMatrix as Matrix?
        // Only recompute the values when the matrix changed; the two Matrix objects are swapped for reuse.
        if (previous == null || !current.equals(previous)) {
            i1.n0_2.t(
                current,
                values,
            )
            // When previous is null, matrix becomes null and a fresh Matrix is allocated on the
            // next dirty call. When the two matrices are equal, current stays the scratch object
            // and values keep their old contents.
            matrix = previous
            lastMatrix = current
        }
        matrixDirty = false
        return values
    }

    fun invalidate() {
        matrixDirty = true
        inverseDirty = true
    }
}
